/*
 * Inflates the beautify-code module layout, a LinearLayout holding a RecyclerView, and exposes
 * both views. inflate always records variant 1, and getRoot and getLayoutRoot return the same
 * stored root whatever the variant.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import androidx.viewbinding.ViewBindings;

public final class BeautifyModuleBinding implements ViewBinding {
   // Identifies which of the shared layouts this binding was created for.
   public final int variant;
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final RecyclerView recyclerView;

   public BeautifyModuleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, int variant) {
      this.variant = variant;
      // Both branches store the same two views, so the variant value changes only what the variant
      // field records.
      if (variant != 1) {
         this.rootView = rootView;
         this.recyclerView = recyclerView;
         return;
      }
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public static BeautifyModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent supplies layout params while attachToRoot false defers attaching; when
      // attachToParent is true, parent must be non-null for addView.
      View root = inflater.inflate(R.layout.layout_beautify_code_module, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // If rvBeautifyCodeModule is absent, the method throws NullPointerException carrying that
      // id's resource name.
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, R.id.rvBeautifyCodeModule);
      if (recyclerView == null) {
         String missingId = root.getResources().getResourceName(R.id.rvBeautifyCodeModule);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new BeautifyModuleBinding((LinearLayout)root, recyclerView, 1);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      // Every case, including default, delegates to getLayoutRoot, so any variant value yields the
      // stored LinearLayout.
      switch(this.variant) {
         case 0:
            return this.getLayoutRoot();
         default:
            return this.getLayoutRoot();
      }
   }

   @NonNull
   public LinearLayout getLayoutRoot() {
      switch(this.variant) {
         case 0:
            return this.rootView;
         default:
            return this.rootView;
      }
   }
}
