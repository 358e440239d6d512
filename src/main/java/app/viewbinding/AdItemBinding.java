/*
 * Inflates the history-list ad row and keeps typed references to its ConstraintLayout root and the
 * RelativeLayout that holds the ad.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import androidx.viewbinding.ViewBindings;

public final class AdItemBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout adContainer;
   @NonNull
   public final ConstraintLayout rootView;

   public AdItemBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adContainer) {
      this.rootView = rootView;
      this.adContainer = adContainer;
   }

   @NonNull
   public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent supplies layout params, while attaching is done by hand below; with
      // attachToParent true, parent must be non-null or addView throws.
      View root = inflater.inflate(R.layout.item_code_history_ad, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // A missing rlAd child raises NullPointerException naming the resource, so a returned
      // binding never holds a null container.
      RelativeLayout adContainer = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.rlAd);
      if (adContainer == null) {
         String missingId = root.getResources().getResourceName(R.id.rlAd);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The cast requires the layout's top element to be a ConstraintLayout.
         return new AdItemBinding((ConstraintLayout)root, adContainer);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
