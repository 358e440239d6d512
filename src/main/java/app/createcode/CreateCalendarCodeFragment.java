/*
 * Collects a calendar event (summary, location, description, start and end) and turns it into
 * VCALENDAR text for a code. onCreateView binds the layout into a PanelBinding. onViewCreated then
 * builds a date-picker dialog and a time-picker dialog and attaches listeners to the fields, so it
 * must run after the view exists. Tapping either time view sets pickingStartTime and opens the
 * date dialog. startDate and endDate are strings held here, and isInputValid and buildCodeText
 * read them alongside the live EditText contents.
 */
package app.createcode;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.Calendar;

import app.compat.EventPoster;
import app.ui.listener.SettingsToggleListener;
import app.viewbinding.PickerViewBinding;
import app.viewbinding.PanelBinding;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * This instance is the click listener for both time views, and onViewCreated registers it on them.
 */
public final class CreateCalendarCodeFragment extends BaseCreateCodeFragment implements View.OnClickListener {
   public static final int DEFAULT_FLAG = 0;
   
   public boolean dirty;
   
   /**
    * Records which bound the picker is for: onClick sets it true for the start view and false for
    * the end view before showing a dialog.
    */
   public boolean pickingStartTime = true;
   
   /**
    * Null until onCreateView succeeds. Every read below checks it, so a read made before the view
    * exists treats all fields as empty.
    */
   @Nullable
   public PanelBinding binding;

   /**
    * Set only when onViewCreated has a Context. The date picker here is shown inside
    * startTimeDialog, and the time picker in timePickerBinding inside endTimeDialog.
    */
   public PickerViewBinding datePickerBinding;

   public PickerViewBinding timePickerBinding;
   
   /**
    * Despite the name, this dialog wraps the date picker and is opened for both the start view and
    * the end view.
    */
   @Nullable
   public AlertDialog startTimeDialog;
   
   /**
    * Wraps the time picker configured in onViewCreated; onClick never shows it directly.
    */
   @Nullable
   public AlertDialog endTimeDialog;
   
   /**
    * Both bounds stay empty until assigned, which keeps isInputValid false. They are written
    * verbatim into DTSTART and DTEND.
    */
   @NotNull
   public String startDate = "";
   
   @NotNull
   public String endDate = "";

   @Override
   public boolean isInputValid() {
      // A null binding, view or Editable leaves the summary empty, which then fails the blank
      // check below.
      String summary = "";
      EditText summaryText = binding != null ? (EditText) binding.fourthView : null;
      if (summaryText != null) {
         Editable text = summaryText.getText();
         if (text != null) {
            String temp = text.toString();
            if (temp != null) {
               summary = temp;
            }
         }
      }

      String location = "";
      EditText locationText = binding != null ? (EditText) binding.thirdView : null;
      if (locationText != null) {
         Editable text = locationText.getText();
         if (text != null) {
            String temp = text.toString();
            if (temp != null) {
               location = temp;
            }
         }
      }

      // Summary, location and both bounds must all be non-blank, and endDate must not sort before
      // startDate; equal strings pass. The comparison is lexicographic on String, so it orders
      // values only when both share one fixed-width layout. For example, "10" compared with "9"
      // counts as smaller, because '1' sorts before '9'.
      return !kotlin.text.StringsKt.isBlank(summary)
            && !kotlin.text.StringsKt.isBlank(location)
            && !kotlin.text.StringsKt.isBlank(this.startDate)
            && !kotlin.text.StringsKt.isBlank(endDate)
            && endDate.compareTo(this.startDate) >= 0;
   }

   @Override
   @NotNull
   public String buildCodeText() {
      String summary = "";
      EditText summaryText = binding != null ? (EditText) binding.fourthView : null;
      if (summaryText != null) {
         Editable text = summaryText.getText();
         if (text != null) {
            String temp = text.toString();
            if (temp != null) {
               summary = temp;
            }
         }
      }

      String location = "";
      EditText locationText = binding != null ? (EditText) binding.thirdView : null;
      if (locationText != null) {
         Editable text = locationText.getText();
         if (text != null) {
            String temp = text.toString();
            if (temp != null) {
               location = temp;
            }
         }
      }

      // Description is optional: isInputValid does not check it, so an empty value yields a bare
      // "DESCRIPTION:" line.
      String description = "";
      EditText desText = binding != null ? (EditText) binding.secondView : null;
      if (desText != null) {
         Editable text = desText.getText();
         if (text != null) {
            String temp = text.toString();
            if (temp != null) {
               description = temp;
            }
         }
      }

      // Lines end with '\n', and the summary also serves as the PRODID value. An empty field still
      // produces its property line, with nothing after the colon.
      StringBuilder codeText = new StringBuilder();
      codeText.append("BEGIN:VCALENDAR");
      codeText.append('\n');
      codeText.append("VERSION:2.0");
      codeText.append('\n');
      codeText.append("PRODID:");
      codeText.append(summary);
      codeText.append('\n');
      codeText.append("BEGIN:VEVENT");
      codeText.append('\n');
      codeText.append("SUMMARY:");
      codeText.append(summary);
      codeText.append('\n');
      codeText.append("DTSTART:");
      codeText.append(this.startDate);
      codeText.append('\n');
      codeText.append("DTEND:");
      codeText.append(endDate);
      codeText.append('\n');
      codeText.append("LOCATION:");
      codeText.append(location);
      codeText.append('\n');
      codeText.append("DESCRIPTION:");
      codeText.append(description);
      codeText.append('\n');
      codeText.append("END:VEVENT");
      codeText.append('\n');
      codeText.append("END:VCALENDAR");
      codeText.append('\n');

      return codeText.toString();
   }

   @Override
   public void onClick(@Nullable View v) {
      // A null view, or any id other than the two time views, falls through and does nothing.
      Integer var2 = v != null ? v.getId() : null;
      if (var2 == null || var2 != R.id.tvCreateCodeStartTime) {
         // The end view also opens startTimeDialog, the date dialog; only the flag differs between
         // the two branches.
         if (var2 != null && var2 == R.id.tvCreateCodeEndTime) {
            this.pickingStartTime = false;
            AlertDialog var3 = this.startTimeDialog;
            if (var3 != null) {
               var3.show();
            }
         }
      } else {
         this.pickingStartTime = true;
         AlertDialog var4 = this.startTimeDialog;
         if (var4 != null) {
            var4.show();
         }
      }
   }
   
   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Each required child is looked up in turn. viewId is advanced before each lookup, so the
      // exception below names the first view that was missing.
      View view = inflater.inflate(R.layout.fragment_create_calendar_code, container, false);
      int viewId = R.id.cbCreateCodeAllDayChoose;
      CheckBox cbCreateCodeAllDayChoose = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cbCreateCodeAllDayChoose);
      if (cbCreateCodeAllDayChoose != null) {
         viewId = R.id.etCreateCodeDes;
         EditText etCreateCodeDes = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.etCreateCodeDes);
         if (etCreateCodeDes != null) {
            viewId = R.id.etCreateCodeLocation;
            EditText etCreateCodeLocation = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.etCreateCodeLocation);
            if (etCreateCodeLocation != null) {
               viewId = R.id.etCreateCodeText;
               EditText etCreateCodeText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.etCreateCodeText);
               if (etCreateCodeText != null) {
                  viewId = R.id.tvCreateCodeEndTime;
                  RobotoRegularTextView tvCreateCodeEndTime = (RobotoRegularTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCreateCodeEndTime);
                  if (tvCreateCodeEndTime != null) {
                     viewId = R.id.tvCreateCodeStartTime;
                     RobotoRegularTextView tvCreateCodeStartTime = (RobotoRegularTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCreateCodeStartTime);
                     if (tvCreateCodeStartTime != null) {
                        // The layout root must be a NestedScrollView, or this cast throws
                        // ClassCastException.
                        NestedScrollView root = (NestedScrollView) view;
                        this.binding = new PanelBinding(root, cbCreateCodeAllDayChoose, etCreateCodeDes, etCreateCodeLocation, etCreateCodeText, tvCreateCodeEndTime, tvCreateCodeStartTime);
                        return root;
                     }
                  }
               }
            }
         }
      }
      
      // Reached only when one of the lookups above returned null.
      String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
      throw new NullPointerException(missingId);
   }
   
   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Context ctx = this.getContext();
      // Without a Context, both dialogs and both picker bindings stay null, and the null checks in
      // onClick then leave the time views inert.
      if (ctx != null) {
         // Inflated with no parent, so the root can later be handed to the dialog through setView.
         View dateRoot = LayoutInflater.from(ctx).inflate(R.layout.dialog_datepicker, null, false);
         DatePicker datePicker = (DatePicker) androidx.viewbinding.ViewBindings.findChildViewById(dateRoot, R.id.datePicker);
         if (datePicker == null) {
            String datepickerNpe = dateRoot.getResources().getResourceName(R.id.datePicker);
            throw new NullPointerException("Missing required view with ID: ".concat(datepickerNpe));
         }

         this.datePickerBinding = new PickerViewBinding((ConstraintLayout) dateRoot, datePicker);
         View timeRoot = LayoutInflater.from(ctx).inflate(R.layout.dialog_timepicker, null, false);
         TimePicker timePicker = (TimePicker) androidx.viewbinding.ViewBindings.findChildViewById(timeRoot, R.id.timePicker);
         if (timePicker == null) {
            String npe = timeRoot.getResources().getResourceName(R.id.timePicker);
            throw new NullPointerException("Missing required view with ID: ".concat(npe));
         }

         this.timePickerBinding = new PickerViewBinding((ConstraintLayout) timeRoot, timePicker);
         this.startTimeDialog = new AlertDialog.Builder(ctx).setPositiveButton(R.string.str_ok, new PickerConfirmListener(this, 0)).setNegativeButton(R.string.str_cancel, DismissClickListener.INSTANCE).create();
         Calendar calendar = Calendar.getInstance();
         // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which
         // is what DatePicker.init expects, so the picker opens on the current date with no change
         // listener.
         int year = calendar.get(1);
         int month = calendar.get(2);
         int day = calendar.get(5);
         ((DatePicker) this.datePickerBinding.picker).init(year, month, day, null);
         AlertDialog dateDialog = this.startTimeDialog;
         if (dateDialog != null) {
            dateDialog.setView(this.datePickerBinding.getRoot());
         }

         this.endTimeDialog = new AlertDialog.Builder(ctx).setPositiveButton(R.string.str_ok, new PickerConfirmListener(this, 1)).setNegativeButton(R.string.str_cancel, DismissDialogClickListener.INSTANCE).create();
         ((TimePicker) this.timePickerBinding.picker).setIs24HourView(false);
         // setHour and setMinute exist from API 23; older releases use setCurrentHour and
         // setCurrentMinute. Either way, the picker starts at 00:00 in 12-hour mode.
         if (Build.VERSION.SDK_INT >= 23) {
            ((TimePicker) this.timePickerBinding.picker).setHour(0);
            ((TimePicker) this.timePickerBinding.picker).setMinute(0);
         } else {
            ((TimePicker) this.timePickerBinding.picker).setCurrentHour(0);
            ((TimePicker) this.timePickerBinding.picker).setCurrentMinute(0);
         }

         AlertDialog timeDialog = this.endTimeDialog;
         if (timeDialog != null) {
            timeDialog.setView(this.timePickerBinding.getRoot());
         }
      }

      // This part runs even without a Context, and wires each field listener only when the binding
      // exists.
      PanelBinding var22 = this.binding;
      if (var22 != null) {
         EditText desText = (EditText) var22.secondView;
         if (desText != null) {
            desText.setOnTouchListener(TouchFocusListener.INSTANCE);
         }
      }

      var22 = this.binding;
      if (var22 != null) {
         EditText summaryText = (EditText) var22.fourthView;
         if (summaryText != null) {
            summaryText.addTextChangedListener(new EventRefreshTextWatcher());
         }
      }

      var22 = this.binding;
      if (var22 != null) {
         EditText locationText = (EditText) var22.thirdView;
         if (locationText != null) {
            locationText.addTextChangedListener(new EventRefreshTextWatcherTwo());
         }
      }

      // Both text views get this fragment as their click listener, and onClick tells them apart by
      // view id, not by which binding field they came from.
      var22 = this.binding;
      if (var22 != null) {
         RobotoRegularTextView startTimeText = (RobotoRegularTextView) var22.bodyText;
         if (startTimeText != null) {
            startTimeText.setOnClickListener(this);
         }
      }

      var22 = this.binding;
      if (var22 != null) {
         RobotoRegularTextView endTimeText = (RobotoRegularTextView) var22.titleText;
         if (endTimeText != null) {
            endTimeText.setOnClickListener(this);
         }
      }

      var22 = this.binding;
      if (var22 != null) {
         CheckBox allDayBox = (CheckBox) var22.firstView;
         if (allDayBox != null) {
            allDayBox.setOnCheckedChangeListener(new SettingsToggleListener(this));
         }
      }

      // Runs last, after every listener above is attached.
      EventPoster.postEvent(10002, null, 2, EventBus.getDefault());
   }
}
