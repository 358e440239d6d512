/*
 * Holds the views of one translation row of the history, so code that fills the row reaches each
 * view through a field instead of looking it up by id. The constructor takes every view of the
 * layout and stores the root and six text views under shorter names; for example,
 * tvCodeHistoryType becomes titleText and tvTranslateHistorySourceTag becomes sourceTag. getRoot
 * hands back the root layout for attaching the row.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/**
 * Binding of item_code_history_translate_content: one translation row of the history.
 */
public final class TranslateHistoryContentBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final RobotoRegularTextView timeText;
   @NonNull
   public final RobotoRegularTextView titleText;
   @NonNull
   public final RobotoRegularTextView sourceContent;
   @NonNull
   public final RobotoRegularTextView sourceTag;
   @NonNull
   public final RobotoRegularTextView targetContent;
   @NonNull
   public final RobotoRegularTextView targetTag;

   /**
    * The arguments follow the layout's view ids; only the root and the text views are stored, each
    * under the name its later readers use.
    */
   public TranslateHistoryContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ivCodeHistory, @NonNull ImageView ivTranslateHistoryTag, @NonNull RobotoRegularTextView tvCodeHistoryTime, @NonNull RobotoRegularTextView tvCodeHistoryType, @NonNull RobotoRegularTextView tvTranslateHistorySource, @NonNull RobotoRegularTextView tvTranslateHistorySourceTag, @NonNull RobotoRegularTextView tvTranslateHistoryTarget, @NonNull RobotoRegularTextView tvTranslateHistoryTargetTag) {
      this.rootView = rootView;
      this.timeText = tvCodeHistoryTime;
      this.titleText = tvCodeHistoryType;
      this.sourceContent = tvTranslateHistorySource;
      this.sourceTag = tvTranslateHistorySourceTag;
      this.targetContent = tvTranslateHistoryTarget;
      this.targetTag = tvTranslateHistoryTargetTag;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the root ConstraintLayout, the view that is added to the list, so the binding and
      // the row stay paired one to one.
      return this.rootView;
   }
}
