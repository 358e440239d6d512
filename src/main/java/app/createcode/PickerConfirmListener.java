/*
 * Confirm-button handler for the date and time picker dialogs of CreateCalendarCodeFragment, with
 * action choosing the path. Both paths read the pickers through the fragment's picker bindings and
 * build a digit string. They store it in startDate or endDate according to pickingStartTime, show
 * it in bodyText or titleText, and post a HistoryChangedEvent. The date path stores a date-only
 * value when the fragment is dirty and otherwise just opens endTimeDialog; the time path combines
 * the time picker with the date picker's current date.
 */
package app.createcode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import event.HistoryChangedEvent;
import app.viewbinding.PanelBinding;
import app.viewbinding.PickerViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public final class PickerConfirmListener implements DialogInterface.OnClickListener {
    // 0 confirms the date picker, any other value the time picker
    public final int action;

    /**
     * Host whose picker bindings, flags and date fields this handler reads and writes.
     */
    public final CreateCalendarCodeFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (this.action) {
            case 0: {
                CreateCalendarCodeFragment fragment = this.fragment;
                dialogInterface.dismiss();
                // Only when dirty does the date alone get stored; otherwise nothing is stored or
                // posted here, and the time path reads the same date picker when its dialog is
                // confirmed.
                if (fragment.dirty) {
                    PickerViewBinding dateBinding = fragment.datePickerBinding;
                    if (dateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("datePickerBinding");
                        throw null;
                    }
                    DatePicker datePicker = (DatePicker) dateBinding.picker;
                    int year = datePicker.getYear();
                    // getMonth() is zero-based, so 0 to 11 is written as 01 to 12 below.
                    int month = datePicker.getMonth();
                    int dayOfMonth = datePicker.getDayOfMonth();
                    if (fragment.pickingStartTime) {
                        // Locale.US keeps the digits ASCII under any device locale; the result is
                        // eight digits, with the year padded to four and the month and day to two.
                        String start = fragment.startDate = String.format(Locale.US, "%04d", year)
                                + String.format(Locale.US, "%02d", month + 1)
                                + String.format(Locale.US, "%02d", dayOfMonth);
                        PanelBinding binding = fragment.binding;
                        // If the fragment's view binding is gone, the value is still stored but no
                        // text view is updated.
                        TextView startView = binding != null ? (RobotoRegularTextView) binding.bodyText : null;
                        if (startView != null) {
                            startView.setText(start);
                        }
                    } else {
                        String end = fragment.endDate = String.format(Locale.US, "%04d", year)
                                + String.format(Locale.US, "%02d", month + 1)
                                + String.format(Locale.US, "%02d", dayOfMonth);
                        PanelBinding binding = fragment.binding;
                        // The end value goes to titleText, the start value above to bodyText.
                        TextView endView = binding != null ? (RobotoRegularTextView) binding.titleText : null;
                        if (endView != null) {
                            endView.setText(end);
                        }
                    }
                    EventBus.getDefault().post(new HistoryChangedEvent(10002, null, 2));
                } else {
                    // Not dirty: the confirmed date is not saved here, and endTimeDialog is shown
                    // if it exists.
                    AlertDialog timeDialog = fragment.endTimeDialog;
                    if (timeDialog != null) {
                        timeDialog.show();
                    }
                }
                return;
            }
            default: {
                CreateCalendarCodeFragment fragment = this.fragment;
                dialogInterface.dismiss();
                PickerViewBinding timeBinding = fragment.timePickerBinding;
                if (timeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timePickerBinding");
                    throw null;
                }
                TimePicker timePicker = (TimePicker) timeBinding.picker;
                int hour;
                int minute;
                // getHour and getMinute exist from API 23; older releases use the boxed
                // getCurrentHour and getCurrentMinute.
                if (Build.VERSION.SDK_INT >= 23) {
                    hour = timePicker.getHour();
                    minute = timePicker.getMinute();
                } else {
                    hour = timePicker.getCurrentHour().intValue();
                    minute = timePicker.getCurrentMinute().intValue();
                }
                PickerViewBinding dateBinding = fragment.datePickerBinding;
                if (dateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("datePickerBinding");
                    throw null;
                }
                // The date comes from the date picker's current state, not from startDate or
                // endDate.
                DatePicker datePicker = (DatePicker) dateBinding.picker;
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int dayOfMonth = datePicker.getDayOfMonth();
                // start times end on second 01, end times on second 59
                if (fragment.pickingStartTime) {
                    // Example: hour 9 and minute 5 give the suffix T090501 for a start and T090559
                    // for an end, after the eight date digits; hours come back as 0 to 23.
                    String start = fragment.startDate = String.format(Locale.US, "%04d", year)
                            + String.format(Locale.US, "%02d", month + 1)
                            + String.format(Locale.US, "%02d", dayOfMonth)
                            + "T" + String.format(Locale.US, "%02d", hour)
                            + String.format(Locale.US, "%02d", minute) + "01";
                    PanelBinding binding = fragment.binding;
                    TextView startView = binding != null ? (RobotoRegularTextView) binding.bodyText : null;
                    if (startView != null) {
                        startView.setText(start);
                    }
                } else {
                    String end = fragment.endDate = String.format(Locale.US, "%04d", year)
                            + String.format(Locale.US, "%02d", month + 1)
                            + String.format(Locale.US, "%02d", dayOfMonth)
                            + "T" + String.format(Locale.US, "%02d", hour)
                            + String.format(Locale.US, "%02d", minute) + "59";
                    PanelBinding binding = fragment.binding;
                    TextView endView = binding != null ? (RobotoRegularTextView) binding.titleText : null;
                    if (endView != null) {
                        endView.setText(end);
                    }
                }
                // Posted on every time confirmation, unlike the date path.
                EventBus.getDefault().post(new HistoryChangedEvent(10002, null, 2));
                return;
            }
        }
    }

    /**
     * Stores the host fragment and the picker kind; the handler keeps no other state.
     */
    public PickerConfirmListener(CreateCalendarCodeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
