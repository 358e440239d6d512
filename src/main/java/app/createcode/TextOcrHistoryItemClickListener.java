/*
 * Handles taps on text recognition history rows. It reads the tapped entry from the fragment's
 * textOcrList and lets only type 1 entries through. For those it logs an analytics event and
 * passes the entry's TextOcr to the result screen through ARouter.
 */
package app.createcode;

import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import app.code.TextOcr;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;

import com.obsavel.qrscanner.mvvm.model.bean.TextOcrHistoryData;

import org.jetbrains.annotations.NotNull;

// 文本识别历史项的点击监听器，实现`BeautifyOptionAdapter.ItemClickListener`接口
public final class TextOcrHistoryItemClickListener implements BeautifyOptionAdapter.ItemClickListener {
	// 对外部`TextOcrHistoryFragment`的封装
	public final TextOcrHistoryFragment holder;

	// 构造函数，接收一个`TextOcrHistoryFragment`实例作为参数，作为对`TextOcrHistoryFragment`的封装
	public TextOcrHistoryItemClickListener(TextOcrHistoryFragment textOcrHistoryFragment) {
		this.holder = textOcrHistoryFragment;
	}

	// Override the `onItemClick` method to handle click operation of the text scanning history item.
	@Override
	public void onItemClick(int i, @NotNull View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		// i must be a valid index into textOcrList, otherwise IndexOutOfBoundsException is thrown.
		Object obj = this.holder.textOcrList.get(i);
		Intrinsics.checkNotNullExpressionValue(obj, "dataList[position]");
		// 将当前位置的数据项转化为`TextOcrHistoryData`
		TextOcrHistoryData textOcrHistoryData = (TextOcrHistoryData) obj;

		// 如果`textOcrHistoryData.getType()`的值不为1，直接返回
		if (textOcrHistoryData.getType() != 1) {
			return;
		}

		// 调用`AnalyticsLogger.getInstance`方法，记录为一条日志，表示用户点击了文本扫描历史项
		AnalyticsLogger.getInstance(this.holder.getContext()).logEvent("历史页点击任一识字记录", "历史页点击任一识字记录");
		// 如果`textOcr`的值为null，直接返回
		TextOcr textOcr = textOcrHistoryData.getTextOcr();
		// The event is logged before this check, so a type 1 entry without a TextOcr is counted
		// but opens nothing.
		if (textOcr == null) {
			return;
		}
		// 跳转到文本识别结果页面
		ARouter.getInstance().build("/app/TextOcrResultActivity").withObject("textOcr", textOcr).navigation();
	}
}
