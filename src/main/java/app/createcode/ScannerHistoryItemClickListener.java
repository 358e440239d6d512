/*
 * Handles taps on scan history rows. It reads the tapped entry from the fragment's scannerCodeList
 * and acts only on entries whose type is 1, logging an analytics event for them. It then turns the
 * stored ScannerCode into a ZXing Result and opens the scanner result screen through ARouter,
 * passing that Result and the stored scan time.
 */
package app.createcode;

import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import app.code.ScannerCode;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;

import com.obsavel.qrscanner.mvvm.model.bean.ScannerCodeHistoryData;

import org.jetbrains.annotations.NotNull;

// 实现监听器接口
public final class ScannerHistoryItemClickListener implements BeautifyOptionAdapter.ItemClickListener {
    /**
     * Kept for its scannerCodeList and its context, both read on each tap.
     */
    public final ScannerCodeHistoryFragment holder;

    // 保存所属的ScannerCodeHistoryFragment
    public ScannerHistoryItemClickListener(ScannerCodeHistoryFragment scannerCodeHistoryFragment) {
        this.holder = scannerCodeHistoryFragment;
    }

	// 处理ItemClick事件
    @Override
    public void onItemClick(int i, @NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i must be a valid index into scannerCodeList; an out-of-range position throws
        // IndexOutOfBoundsException.
        Object obj = this.holder.scannerCodeList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "dataList[position]");
        ScannerCodeHistoryData scannerCodeHistoryData = (ScannerCodeHistoryData) obj;
        // Entries of any other type are ignored before anything is logged.
        if (scannerCodeHistoryData.getType() != 1) {
            return;
        }

        // 记录埋点
        AnalyticsLogger.getInstance(this.holder.getContext()).logEvent("历史页点击任一扫描记录", "历史页点击任一扫描记录");
        
		// 尝试获取ScannerCode对象，如果不为空,则执行下面的代码
        ScannerCode scannerCode = scannerCodeHistoryData.getScannerCode();
        // The event is logged before this check, so a type 1 entry without a ScannerCode is
        // counted but opens nothing.
        if (scannerCode == null) {
            return;
        }

		// 内容
        String str = scannerCode.content;
		// Default kept when codeFormatType matches no case below, for example -1 or 20.
		BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
        // Maps the stored format number to a ZXing format; for example 7 becomes EAN_13 and 14
        // becomes UPC_A.
        switch (scannerCode.codeFormatType) {
            case 0:
                barcodeFormat = BarcodeFormat.AZTEC;
                break;
            case 1:
                barcodeFormat = BarcodeFormat.CODABAR;
                break;
            case 2:
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
            case 3:
                barcodeFormat = BarcodeFormat.CODE_93;
                break;
            case 4:
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
            case 5:
                barcodeFormat = BarcodeFormat.DATA_MATRIX;
                break;
            case 6:
                barcodeFormat = BarcodeFormat.EAN_8;
                break;
            case 7:
                barcodeFormat = BarcodeFormat.EAN_13;
                break;
            case 8:
                barcodeFormat = BarcodeFormat.ITF;
                break;
            case 9:
                barcodeFormat = BarcodeFormat.MAXICODE;
                break;
            case 10:
                barcodeFormat = BarcodeFormat.PDF_417;
                break;
            case 12:
                barcodeFormat = BarcodeFormat.RSS_14;
                break;
            case 13:
                barcodeFormat = BarcodeFormat.RSS_EXPANDED;
                break;
            case 14:
                barcodeFormat = BarcodeFormat.UPC_A;
                break;
            case 15:
                barcodeFormat = BarcodeFormat.UPC_E;
                break;
            case 16:
                barcodeFormat = BarcodeFormat.UPC_EAN_EXTENSION;
                break;
        }

		// 构建结果对象
		Result result = new Result(str, null, null, barcodeFormat);
        // Only content and format travel in the Result. resultCodeType is always 0, and the
        // stored scan time is passed separately.
        ARouter.getInstance().build("/app/ScannerResultActivity")
                .withObject("rawResult", result).withInt("resultCodeType", 0).withLong("scannerTime", scannerCode.time).navigation();
    }
}
