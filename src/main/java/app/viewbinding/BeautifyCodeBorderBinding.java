/*
 * Bundles the views of the code-border editor screen so callers reach them by field instead of by
 * id lookup. The constructor receives the whole layout, including the bottom panel, title bar and
 * title text. It keeps only the root, caption field, back and complete buttons, the two lists and
 * the nested preview binding. The preview image is reached through layoutPreview.imageView, not
 * directly.
 */
package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/**
 * Binding of activity_beautify_code_border: the caption field, the frame and caption-colour lists
 * and the code preview (layoutPreview).
 */
public final class BeautifyCodeBorderBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final EditText etBeautifyCodeBorderText;
   @NonNull
   public final ImageButton iBtnBack;
   @NonNull
   public final ImageButton iBtnComplete;
   /**
    * A nested binding rather than a View: the included preview arrives already bound as an
    * IncludedCodePreviewBinding, whose bind throws if its image is absent.
    */
   @NonNull
   public final IncludedCodePreviewBinding layoutPreview;
   @NonNull
   public final RecyclerView rvBeautifyCodeBorder;
   @NonNull
   public final RecyclerView rvBeautifyCodeBorderText;

   /**
    * Several arguments share a type (two ConstraintLayouts, two ImageButtons, two RecyclerViews),
    * so swapped arguments still compile but bind the wrong views. Keep every call in this order.
    */
   public BeautifyCodeBorderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cLBeautifyBottom, @NonNull EditText etBeautifyCodeBorderText, @NonNull ImageButton iBtnBack, @NonNull ImageButton iBtnComplete, @NonNull IncludedCodePreviewBinding layoutPreview, @NonNull RelativeLayout rlMyBar, @NonNull RecyclerView rvBeautifyCodeBorder, @NonNull RecyclerView rvBeautifyCodeBorderText, @NonNull RobotoRegularTextView tvMyBarTitle) {
      this.rootView = rootView;
      this.etBeautifyCodeBorderText = etBeautifyCodeBorderText;
      this.iBtnBack = iBtnBack;
      this.iBtnComplete = iBtnComplete;
      this.layoutPreview = layoutPreview;
      this.rvBeautifyCodeBorder = rvBeautifyCodeBorder;
      this.rvBeautifyCodeBorderText = rvBeautifyCodeBorderText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
