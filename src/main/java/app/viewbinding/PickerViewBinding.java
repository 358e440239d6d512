package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_datepicker and dialog_timepicker: a ConstraintLayout holding one picker (a
 * DatePicker or a TimePicker; callers cast it).
 */
public final class PickerViewBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final View picker;

   public PickerViewBinding(@NonNull ConstraintLayout rootView, @NonNull View picker) {
      this.rootView = rootView;
      this.picker = picker;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
