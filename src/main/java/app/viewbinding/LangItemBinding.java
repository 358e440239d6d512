package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/**
 * Binding of item_text_translate_lang_data: a language row with its own name and its English name.
 * The root is also the layout whose background marks the selected row.
 */
public final class LangItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout layout;
   @NonNull
   public final RobotoRegularTextView langText;
   @NonNull
   public final RobotoRegularTextView englishText;

   public LangItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull RobotoRegularTextView langText, @NonNull RobotoRegularTextView englishText) {
      this.rootView = rootView;
      this.layout = layout;
      this.langText = langText;
      this.englishText = englishText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
