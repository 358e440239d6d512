/*
 * Updates the character counter of the translate screen after each edit of the watched text,
 * showing the current length against 5000, for example "12/5000". The before-change and on-change
 * callbacks do nothing.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.viewbinding.ResultBinding;
import com.obsavel.qrscanner.mvvm.ui.activity.TextTranslateActivity;

import org.jetbrains.annotations.Nullable;

public final class TranslateTextWatcher implements TextWatcher {
    public final TextTranslateActivity activity;
    public TranslateTextWatcher(TextTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
        public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(@Nullable Editable text) {
            ResultBinding it;
            // binding must be set before the first edit arrives; otherwise this throws
            // UninitializedPropertyAccessException.
            if (activity.binding != null){
                it = activity.binding;
            }else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = it.tvTextTranNum;
            StringBuilder displayText = new StringBuilder();
            // A null Editable makes StringBuilder append the text "null", so the counter reads
            // "null/5000".
            displayText.append((text != null) ? Integer.valueOf(text.length()) : null);
            displayText.append("/5000");
            textView.setText(displayText.toString());
        }
}
