/*
 * Logs an analytics event after every change to the recognized text box. The text itself is
 * neither read nor stored, and the before and during hooks do nothing.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrActivity;

import org.jetbrains.annotations.Nullable;

import app.analytics.AnalyticsLogger;

/**
 *  文字识别界面的文本监听器
 */
public final class OcrTextWatcher implements TextWatcher {

    private final TextOcrActivity activity;

    public OcrTextWatcher(TextOcrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        // This fires once per edit, so typing a word sends one event per keystroke.
        AnalyticsLogger.getInstance(activity).logEvent("文字识别页更改识别内容", "文字识别页更改识别内容");
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

    }
}
