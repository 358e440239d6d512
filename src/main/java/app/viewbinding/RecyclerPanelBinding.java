/*
 * Binds a ConstraintLayout screen with an action button, a RecyclerView list and a title text. The
 * caller supplies the variant, and getRoot and getLayoutRoot return the same root for any value.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

public final class RecyclerPanelBinding implements ViewBinding {
   // Identifies which of the shared layouts this binding was created for.
   public final int variant;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageButton actionButton;
   @NonNull
   public final RecyclerView listView;
   @NonNull
   public final RobotoRegularTextView titleText;

   public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton actionButton, @NonNull RelativeLayout titleBar, @NonNull RecyclerView listView, @NonNull RobotoRegularTextView titleText, int variant) {
      this.variant = variant;
      // Both branches store identical fields, so variant 1 and any other value build the same
      // binding apart from the recorded variant.
      if (variant != 1) {
         this.rootView = rootView;
         this.actionButton = actionButton;
         this.listView = listView;
         this.titleText = titleText;
         return;
      }
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.listView = listView;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Every case defers to getLayoutRoot, which itself returns rootView on each path.
      switch(this.variant) {
         case 0:
            return this.getLayoutRoot();
         default:
            return this.getLayoutRoot();
      }
   }

   @NonNull
   public ConstraintLayout getLayoutRoot() {
      switch(this.variant) {
         case 0:
            return this.rootView;
         default:
            return this.rootView;
      }
   }
}
