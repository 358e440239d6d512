/*
 * Reacts to a switch flip in one of two places, chosen by type. Types 0 to 4 come from the
 * settings screen: each logs an on or off analytics event and saves the new state under its own
 * preferences key. Any other type is the calendar form's all-day switch. That branch trims or
 * restores the time part of the start and end dates, refreshes the two date labels and posts a
 * history-changed event.
 */
package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.obsavel.qrscanner.mvvm.ui.activity.SettingActivity;

import org.greenrobot.eventbus.EventBus;

import app.analytics.AnalyticsLogger;
import app.createcode.CreateCalendarCodeFragment;
import event.HistoryChangedEvent;
import app.scanner.tools.ScannerPrefs;
import kotlin.text.StringsKt;

/**
 * 设置类Fragment/Activity中的开关监听器实现。
 * 使用:
 * - SettingActivity: for is_sound, is_vibrate, is_copy, is_save_history, is_open_camera
 * - CreateCalendarCodeFragment: for allDay switch
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 is sound, 1 vibrate, 2 copy, 3 save history and 4 open camera. The fragment constructor
     * sets 5, which falls to the default branch.
     */
    public final int type;
    /**
     * Cast per branch, so the type must match the constructor that stored it: 0 to 4 expect a
     * SettingActivity, and any other value expects a CreateCalendarCodeFragment.
     */
    public final Object target;

    /** For SettingActivity toggles */
    public SettingsToggleListener(SettingActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0: // sound
                SettingActivity soundActivity = (SettingActivity) target;
                if (isChecked) {
                    AnalyticsLogger.getInstance(soundActivity).logEvent("设置页将声音切换为选中", "设置页将声音切换为选中");
                } else {
                    AnalyticsLogger.getInstance(soundActivity).logEvent("设置页将声音切换为未选中", "设置页将声音切换为未选中");
                }
                // Saved on every change in either direction, so the stored preference mirrors the
                // switch.
                ScannerPrefs.putBoolean2(soundActivity, "is_sound", isChecked);
                break;
            case 1: // vibrate
                SettingActivity vibrateActivity = (SettingActivity) target;
                if (isChecked) {
                    AnalyticsLogger.getInstance(vibrateActivity).logEvent("设置页将振动切换为选中", "设置页将振动切换为选中");
                } else {
                    AnalyticsLogger.getInstance(vibrateActivity).logEvent("设置页将振动切换为未选中", "设置页将振动切换为未选中");
                }
                ScannerPrefs.putBoolean2(vibrateActivity, "is_vibrate", isChecked);
                break;
            case 2: // copy
                SettingActivity copyActivity = (SettingActivity) target;
                if (isChecked) {
                    AnalyticsLogger.getInstance(copyActivity).logEvent("设置页将复制到剪切板切换为选中", "设置页将复制到剪切板切换为选中");
                } else {
                    AnalyticsLogger.getInstance(copyActivity).logEvent("设置页将复制到剪切板切换为未选中", "设置页将复制到剪切板切换为未选中");
                }
                ScannerPrefs.putBoolean2(copyActivity, "is_copy", isChecked);
                break;
            case 3: // save history
                SettingActivity saveActivity = (SettingActivity) target;
                if (isChecked) {
                    AnalyticsLogger.getInstance(saveActivity).logEvent("设置页将保存历史切换为选中", "设置页将保存历史切换为选中");
                } else {
                    AnalyticsLogger.getInstance(saveActivity).logEvent("设置页将保存历史切换为未选中", "设置页将保存历史切换为未选中");
                }
                ScannerPrefs.putBoolean2(saveActivity, "is_save_history", isChecked);
                break;
            case 4: // open camera
                SettingActivity cameraActivity = (SettingActivity) target;
                if (isChecked) {
                    AnalyticsLogger.getInstance(cameraActivity).logEvent("设置页将落地页设为相机页", "设置页将落地页设为相机页");
                } else {
                    AnalyticsLogger.getInstance(cameraActivity).logEvent("设置页将落地页设为应用页", "设置页将落地页设为应用页");
                }
                ScannerPrefs.putBoolean2(cameraActivity, "is_open_camera", isChecked);
                break;
            default: // allDay
                CreateCalendarCodeFragment fragment = (CreateCalendarCodeFragment) target;
                // dirty is set to the switch state itself rather than only marked true, so turning
                // all-day off sets it back to false.
                fragment.dirty = isChecked;
                if (isChecked) {
                    // Turning all-day on drops everything from the first capital T onward. The
                    // search is case-sensitive, so a lowercase t is kept, and a date with no T is
                    // left as it is.
                    if (StringsKt.contains(fragment.startDate, "T", false)) {
                        String startTime = fragment.startDate;
                        // indexOf cannot return -1 here because contains has just found a T, so
                        // substring gets a valid end index.
                        String substring = startTime.substring(0, StringsKt.indexOf(startTime, "T", 0, false));
                        fragment.startDate = substring;
                    }
                    if (StringsKt.contains(fragment.endDate, "T", false)) {
                        String endTime = fragment.endDate;
                        String substring2 = endTime.substring(0, StringsKt.indexOf(endTime, "T", 0, false));
                        fragment.endDate = substring2;
                    }
                } else {
                    // Turning all-day off appends a time only to a picked date with none there, so
                    // toggling several times never adds a second suffix. The start date gets "T000001" and
                    // the end date gets "T000059".
                    if (!fragment.startDate.isEmpty() && !StringsKt.contains(fragment.startDate, "T", false)) {
                        fragment.startDate += "T000001";
                    }
                    if (!fragment.endDate.isEmpty() && !StringsKt.contains(fragment.endDate, "T", false)) {
                        fragment.endDate += "T000059";
                    }
                }
                // The two labels show the dates as they now stand.
                if (fragment.binding != null) {
                    ((TextView) fragment.binding.bodyText).setText(fragment.startDate);
                    ((TextView) fragment.binding.titleText).setText(fragment.endDate);
                }
                // Posted after both branches, so listeners hear of every toggle, even one where
                // neither date changed.
                EventBus.getDefault().post(new HistoryChangedEvent(10002, null, 2));
                break;
        }
    }

    /** For CreateCalendarCodeFragment toggle */
    public SettingsToggleListener(CreateCalendarCodeFragment fragment) {
        // 5 is simply a value outside 0 to 4; any such value routes onCheckedChanged to the
        // all-day branch.
        this.type = 5;
        this.target = fragment;
    }
}
