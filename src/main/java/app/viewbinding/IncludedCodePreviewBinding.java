/*
 * Binds the shared code preview layout. inflate builds the layout from resources and hands the
 * result to bind, which looks up the one required image by id and throws if it is absent. Other
 * bindings such as BeautifyCodeBorderBinding hold an instance of this class rather than the raw
 * views.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Binding of layout_code_preview, the code preview every beautify editor includes (id
 * includedCodePreview): a ConstraintLayout holding the picture ivCodePreview. The poster help
 * pages inflate it too.
 */
public final class IncludedCodePreviewBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView imageView;

   public IncludedCodePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
      this.rootView = rootView;
      this.imageView = imageView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static IncludedCodePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attachToParent false and adds the view afterwards, so the returned
      // root is the layout's own ConstraintLayout rather than the parent. parent must be non-null
      // whenever attachToParent is true.
      View root = inflater.inflate(R.layout.layout_code_preview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static IncludedCodePreviewBinding bind(@NonNull View rootView) {
      // Searches only below rootView. If the image is not found, the exception message carries the
      // id's resource name rather than a bare number.
      int missingViewId = R.id.ivCodePreview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, missingViewId);
      if (imageView != null) {
         // The cast expects the layout's root to be a ConstraintLayout. Any other root class
         // throws ClassCastException here.
         return new IncludedCodePreviewBinding((ConstraintLayout) rootView, imageView);
      }
      String missingId = rootView.getResources().getResourceName(missingViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
