package app.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the small included layouts whose root is a ConstraintLayout; for dialog_datepicker
 * and dialog_timepicker, picker is the DatePicker / TimePicker.
 */
public final class IncludedCodePreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View picker;

    public IncludedCodePreviewBinding(ConstraintLayout rootView, View picker) {
        this.rootView = rootView;
        this.picker = picker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
