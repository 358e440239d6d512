/*
 * Collects the translation screen's views. These are the source-text editor, the translated text
 * and its counter, the source and target language selectors in the bar, the translate button, and
 * the copy, export and share actions. The constructor takes twenty-three views plus the root and
 * keeps thirteen of them. Views such as ivMiddle, viewBar, rlMyBar and the icons beside each
 * language label are not kept. getRoot returns the ConstraintLayout itself, so callers get the
 * concrete type without a cast.
 */
package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/**
 * Binding of activity_text_translate. etTextTranOrigin holds the text to translate, tvTextTranTarget
 * the translation and tvTextTranNum its length counter; cLTextTran is the translate button.
 */
public final class ResultBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * The two containers in the bar. Each pairs with a text view, tvMyBarSourceLang or
    * tvMyBarTargetLang, that holds its label.
    */
   @NonNull
   public final ConstraintLayout cLMyBarSourceLang;
   @NonNull
   public final ConstraintLayout cLMyBarTargetLang;
   @NonNull
   public final ConstraintLayout cLTextTran;
   /**
    * The only editable view here. tvTextTranTarget and tvTextTranNum are plain text views that are
    * written by code, not typed into.
    */
   @NonNull
   public final EditText etTextTranOrigin;
   @NonNull
   public final ImageButton iBtnBack;
   @NonNull
   public final ImageView ivTextTranTakePic;
   @NonNull
   public final LinearLayout lLTextTranCopy;
   @NonNull
   public final LinearLayout lLTextTranExport;
   @NonNull
   public final LinearLayout lLTextTranShare;
   @NonNull
   public final RobotoRegularTextView tvMyBarSourceLang;
   @NonNull
   public final RobotoRegularTextView tvMyBarTargetLang;
   @NonNull
   public final RobotoRegularTextView tvTextTranNum;
   @NonNull
   public final RobotoRegularTextView tvTextTranTarget;

   /**
    * Twenty-four positional arguments, several sharing a type: five ConstraintLayouts, five
    * ImageViews, four LinearLayouts and five RobotoRegularTextViews. A swapped pair still compiles
    * but binds the wrong view, so call sites must match this exact order.
    */
   public ResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cLMyBarSourceLang, @NonNull ConstraintLayout cLMyBarTargetLang, @NonNull ConstraintLayout cLTextTran, @NonNull ConstraintLayout cLTextTranTarget, @NonNull EditText etTextTranOrigin, @NonNull ImageButton iBtnBack, @NonNull ImageView ivMiddle, @NonNull ImageView ivMyBarSourceLang, @NonNull ImageView ivMyBarTargetLang, @NonNull ImageView ivTextTran, @NonNull ImageView ivTextTranTakePic, @NonNull LinearLayout lLTextTranCopy, @NonNull LinearLayout lLTextTranExport, @NonNull LinearLayout lLTextTranOrigin, @NonNull LinearLayout lLTextTranShare, @NonNull RelativeLayout rlMyBar, @NonNull RobotoRegularTextView tvMyBarSourceLang, @NonNull RobotoRegularTextView tvMyBarTargetLang, @NonNull RobotoRegularTextView tvTextTran, @NonNull RobotoRegularTextView tvTextTranNum, @NonNull RobotoRegularTextView tvTextTranTarget, @NonNull View viewBar, @NonNull View viewTextTranTarget) {
      this.rootView = rootView;
      this.cLMyBarSourceLang = cLMyBarSourceLang;
      this.cLMyBarTargetLang = cLMyBarTargetLang;
      this.cLTextTran = cLTextTran;
      this.etTextTranOrigin = etTextTranOrigin;
      this.iBtnBack = iBtnBack;
      this.ivTextTranTakePic = ivTextTranTakePic;
      this.lLTextTranCopy = lLTextTranCopy;
      this.lLTextTranExport = lLTextTranExport;
      this.lLTextTranShare = lLTextTranShare;
      this.tvMyBarSourceLang = tvMyBarSourceLang;
      this.tvMyBarTargetLang = tvMyBarTargetLang;
      this.tvTextTranNum = tvTextTranNum;
      this.tvTextTranTarget = tvTextTranTarget;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
