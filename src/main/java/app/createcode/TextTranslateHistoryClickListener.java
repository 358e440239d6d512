/*
 * Opens a saved text translation when its history row is clicked. For type 1 entries that hold a
 * TextTranslate, it routes to the translate screen through ARouter and passes that object as
 * "textTranslate".
 */
package app.createcode;

import android.view.View;

import com.obsavel.qrscanner.mvvm.model.bean.TextTranslateHistoryData;

import app.adapter.BeautifyOptionAdapter;
import app.code.TextTranslate;

import org.jetbrains.annotations.NotNull;

public final class TextTranslateHistoryClickListener implements BeautifyOptionAdapter.ItemClickListener {
    public final TextTranslateHistoryFragment fragment;

    public TextTranslateHistoryClickListener(TextTranslateHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int itemCount, @NotNull View view) {
        // Despite its name, itemCount is used as the row index into dataList, so it must be within
        // range.
        TextTranslateHistoryData data = this.fragment.dataList.get(itemCount);
//      这里边图片类型不用处理
        if (data.getType() == 1) {
            TextTranslate textTranslateHis = data.getTextTranslate();
            if (textTranslateHis != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/TextTranslateActivity").withObject("textTranslate", textTranslateHis).navigation();
            }
        }
    }
}
