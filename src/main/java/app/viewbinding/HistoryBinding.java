package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the four history list layouts (a ConstraintLayout holding the list rv). variant
 * records which one: 2 created codes, 3 scanned codes, 4 recognised texts, 5 translations.
 */
public final class HistoryBinding implements ViewBinding {
   public final int variant;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final RecyclerView recyclerView;

   public HistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
