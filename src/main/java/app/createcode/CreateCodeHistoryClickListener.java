/*
 * Opens a saved created-code entry from the history list. For an item whose type is 1, it logs an
 * analytics event, rebuilds a zxing Result from the stored content and format number, and
 * navigates through ARouter to the show-code screen. Other item types, and entries without a
 * CreateCode, do nothing.
 */
package app.createcode;

import android.view.View;

import com.obsavel.qrscanner.mvvm.model.bean.CreateCodeHistoryData;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import app.code.CreateCode;

import org.jetbrains.annotations.NotNull;

public final class CreateCodeHistoryClickListener implements BeautifyOptionAdapter.ItemClickListener {
    /**
     * Source of historyItems and of the Context passed to the analytics logger.
     */
    public final CreateCodeHistoryFragment fragment;

    public CreateCodeHistoryClickListener(CreateCodeHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, @NotNull View view) {
        // pos must be a valid index into historyItems, or get throws IndexOutOfBoundsException. The
        // cast requires every entry to be CreateCodeHistoryData.
        Object obj = this.fragment.historyItems.get(pos);
        CreateCodeHistoryData data = (CreateCodeHistoryData)obj;
        if (data.getType() == 1) {
            // The same label is logged as both the event name and its value.
            AnalyticsLogger.getInstance(this.fragment.getContext()).logEvent("历史页点击任一创建记录", "历史页点击任一创建记录");
            CreateCode createCodeHis = data.getCreateCode();
            if (createCodeHis != null) {
                // Starts as QR_CODE with no raw bytes or result points, so only the text content
                // and the format reach the next screen. Values with no case below, such as 11 or
                // anything above 16, keep this default.
                com.google.zxing.Result rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.QR_CODE);
                // The case numbers match each format's position in zxing's BarcodeFormat enum,
                // where position 11 is QR_CODE, so that value needs no case of its own. For
                // example, codeFormatType 7 selects EAN_13.
                switch(createCodeHis.codeFormatType) {
                case 0:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.AZTEC);
                    break;
                case 1:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.CODABAR);
                    break;
                case 2:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.CODE_39);
                    break;
                case 3:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.CODE_93);
                    break;
                case 4:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.CODE_128);
                    break;
                case 5:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.DATA_MATRIX);
                    break;
                case 6:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.EAN_8);
                    break;
                case 7:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.EAN_13);
                    break;
                case 8:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.ITF);
                    break;
                case 9:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.MAXICODE);
                    break;
                case 10:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.PDF_417);
                    break;
                case 12:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.RSS_14);
                    break;
                case 13:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.RSS_EXPANDED);
                    break;
                case 14:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.UPC_A);
                    break;
                case 15:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.UPC_E);
                    break;
                case 16:
                    rawResult = new com.google.zxing.Result(createCodeHis.content, null, null, com.google.zxing.BarcodeFormat.UPC_EAN_EXTENSION);
                    break;
                default:
                    break;
                }

                // showCodeType is fixed at 0, and showTime carries the entry's stored time rather
                // than the current time.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ShowCodeActivity").withObject("rawResult", rawResult).withInt("showCodeType", 0).withLong("showTime", createCodeHis.time).navigation();
            }
        }

    }
}
