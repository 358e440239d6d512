/*
 * Keeps the beautify preview's title in step with an edit box. After each edit it logs an
 * analytics event, stores the text in beautifyCodeBean.title and reloads the preview.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeBorderActivity;

import org.jetbrains.annotations.Nullable;

import app.analytics.AnalyticsLogger;

/**
 *  美化页的标题内容监听器
 */
public final class BorderTextWatcher implements TextWatcher {

    private final BeautifyCodeBorderActivity activity;

    public BorderTextWatcher(BeautifyCodeBorderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        AnalyticsLogger.getInstance(activity).logEvent("美化说明更改文本内容（含输入）", "美化说明更改文本内容（含输入）");
        // String.valueOf turns a null Editable into the text "null", so only a truly empty box
        // clears the title.
        String title = String.valueOf(s);
        // An empty box stores null rather than an empty string, which leaves the title unset.
        if (title.length() == 0) {
            activity.beautifyCodeBean.title = null;
        } else {
            activity.beautifyCodeBean.title = title;
        }
        BeautifyCodeBorderActivity.loadPreview(activity);
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i1, int i2) {

    }
}
