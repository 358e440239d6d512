package app.viewbinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoMediumTextView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/** View binding of activity_setting. */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton iBtnBack;
    @NonNull
    public final RelativeLayout rlManageSubscribe;
    @NonNull
    public final RelativeLayout rlMyBar;
    @NonNull
    public final RelativeLayout rlSettingAds;
    @NonNull
    public final RelativeLayout rlSettingPolicy;
    @NonNull
    public final RelativeLayout rlSettingRate;
    @NonNull
    public final RelativeLayout rlSettingShare;
    @NonNull
    public final SwitchCompat switchSetCopy;
    @NonNull
    public final SwitchCompat switchSetOpenCamera;
    @NonNull
    public final SwitchCompat switchSetSaveHistory;
    @NonNull
    public final SwitchCompat switchSetSound;
    @NonNull
    public final SwitchCompat switchSetVibrate;
    @NonNull
    public final RobotoRegularTextView tvMyBarTitle;
    @NonNull
    public final RobotoMediumTextView tvSettingAds;

    public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton iBtnBack, @NonNull RelativeLayout rlManageSubscribe, @NonNull RelativeLayout rlMyBar, @NonNull RelativeLayout rlSettingAds, @NonNull RelativeLayout rlSettingPolicy, @NonNull RelativeLayout rlSettingRate, @NonNull RelativeLayout rlSettingShare, @NonNull SwitchCompat switchSetCopy, @NonNull SwitchCompat switchSetOpenCamera, @NonNull SwitchCompat switchSetSaveHistory, @NonNull SwitchCompat switchSetSound, @NonNull SwitchCompat switchSetVibrate, @NonNull RobotoRegularTextView tvMyBarTitle, @NonNull RobotoMediumTextView tvSettingAds) {
        this.rootView = rootView;
        this.iBtnBack = iBtnBack;
        this.rlManageSubscribe = rlManageSubscribe;
        this.rlMyBar = rlMyBar;
        this.rlSettingAds = rlSettingAds;
        this.rlSettingPolicy = rlSettingPolicy;
        this.rlSettingRate = rlSettingRate;
        this.rlSettingShare = rlSettingShare;
        this.switchSetCopy = switchSetCopy;
        this.switchSetOpenCamera = switchSetOpenCamera;
        this.switchSetSaveHistory = switchSetSaveHistory;
        this.switchSetSound = switchSetSound;
        this.switchSetVibrate = switchSetVibrate;
        this.tvMyBarTitle = tvMyBarTitle;
        this.tvSettingAds = tvSettingAds;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
