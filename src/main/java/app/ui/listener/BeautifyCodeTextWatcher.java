/*
 * Watches the text field of the beautify-icon screen and, after each edit, writes its contents
 * into the activity's shared beautifyCodeBean. It then logs an event and asks the activity to
 * redraw. Only afterTextChanged does any work.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.analytics.AnalyticsLogger;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeIconActivity;

import org.jetbrains.annotations.Nullable;

public final class BeautifyCodeTextWatcher implements TextWatcher {

    // 美化码图标界面
    public final BeautifyCodeIconActivity activity;

    public BeautifyCodeTextWatcher(BeautifyCodeIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(@Nullable CharSequence text, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        String s = String.valueOf(editable);
        boolean isEmpty = s.length() == 0;
        // Empty text clears statusText and sets lineSpacing to 12. Non-empty text sets lineSpacing
        // to 13, stores the text, clears hintText and resets statusTop to 0, which is the value
        // BeautifyIconClickListener fills with a built-in logo.
        if (isEmpty) {
            activity.beautifyCodeBean.statusText = null;
            activity.beautifyCodeBean.lineSpacing = 12;
        } else {
            activity.beautifyCodeBean.statusTop = 0;
            activity.beautifyCodeBean.hintText = null;
            activity.beautifyCodeBean.lineSpacing = 13;
            activity.beautifyCodeBean.statusText = s;
        }

        AnalyticsLogger.getInstance(activity).logEvent("美化文本更改文本内容（含输入）", "美化文本更改文本内容（含输入）");
        // The redraw comes after every bean field is set, so it reads the new values.
        activity.refreshIcon();
    }
}
