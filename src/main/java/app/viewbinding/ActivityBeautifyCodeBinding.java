/*
 * Keeps direct references to the views of one of two layouts, so screens reach them without id
 * lookups. The constructor that is called picks the layout, records it in variant and sets every
 * field of the other layout to null. Whatever builds the binding must call the constructor that
 * matches the inflated layout and pass its views. getRoot returns the shared ConstraintLayout root
 * so the screen can show it.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoMediumTextView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/**
 * Two layouts share this class, each with a ConstraintLayout root. Variant 0 is
 * activity_beautify_code (the beautify menu and the code preview layoutPreview), variant 1
 * activity_setting. iBtnBack is set in both; the other fields only for their variant, else null.
 */
public final class ActivityBeautifyCodeBinding implements ViewBinding {
   /**
    * Is 0 or 1, fixed by the constructor. Check it before using a variant-only field, because the
    * other variant's fields are null and fail on first use.
    */
   public final int variant;
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * iBtnBack is the only child view that both constructors store, so it can be used without
    * checking variant.
    */
   @NonNull
   public final ImageButton iBtnBack;

   // Variant 0
   public final ImageButton iBtnComplete;
   /**
    * The code preview is a nested binding, not a single view, so its own views are reached through
    * this object.
    */
   public final IncludedCodePreviewBinding layoutPreview;
   public final LinearLayout lLBeautifyCodeBorder;
   public final LinearLayout lLBeautifyCodeClear;
   public final LinearLayout lLBeautifyCodeColor;
   public final LinearLayout lLBeautifyCodeIcon;
   public final LinearLayout lLBeautifyCodePoint;
   public final LinearLayout lLBeautifyCodePoster;
   public final LinearLayout lLBeautifyCodeTemplate;

   // Variant 1
   public final RelativeLayout rlManageSubscribe;
   public final RelativeLayout rlSettingAds;
   public final RelativeLayout rlSettingPolicy;
   public final RelativeLayout rlSettingRate;
   public final RelativeLayout rlSettingShare;
   public final SwitchCompat switchSetCopy;
   public final SwitchCompat switchSetOpenCamera;
   public final SwitchCompat switchSetSaveHistory;
   public final SwitchCompat switchSetSound;
   public final SwitchCompat switchSetVibrate;

   /**
    * Variant 0: activity_beautify_code.
    */
   public ActivityBeautifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cLBeautifyBottom, @NonNull ImageButton iBtnBack, @NonNull ImageButton iBtnComplete, @NonNull IncludedCodePreviewBinding layoutPreview, @NonNull LinearLayout lLBeautifyCodeBorder, @NonNull LinearLayout lLBeautifyCodeClear, @NonNull LinearLayout lLBeautifyCodeColor, @NonNull LinearLayout lLBeautifyCodeIcon, @NonNull LinearLayout lLBeautifyCodePoint, @NonNull LinearLayout lLBeautifyCodePoster, @NonNull LinearLayout lLBeautifyCodeTemplate, @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlMyBar, @NonNull RobotoRegularTextView tvMyBarTitle) {
      this.variant = 0;
      this.rootView = rootView;
      this.iBtnBack = iBtnBack;
      this.iBtnComplete = iBtnComplete;
      this.layoutPreview = layoutPreview;
      this.lLBeautifyCodeBorder = lLBeautifyCodeBorder;
      this.lLBeautifyCodeClear = lLBeautifyCodeClear;
      this.lLBeautifyCodeColor = lLBeautifyCodeColor;
      this.lLBeautifyCodeIcon = lLBeautifyCodeIcon;
      this.lLBeautifyCodePoint = lLBeautifyCodePoint;
      this.lLBeautifyCodePoster = lLBeautifyCodePoster;
      this.lLBeautifyCodeTemplate = lLBeautifyCodeTemplate;
      // Every settings field is nulled here, so a non-null settings field can only have come from
      // the variant 1 constructor.
      this.rlManageSubscribe = null;
      this.rlSettingAds = null;
      this.rlSettingPolicy = null;
      this.rlSettingRate = null;
      this.rlSettingShare = null;
      this.switchSetCopy = null;
      this.switchSetOpenCamera = null;
      this.switchSetSaveHistory = null;
      this.switchSetSound = null;
      this.switchSetVibrate = null;
   }

   /**
    * Variant 1: activity_setting.
    */
   public ActivityBeautifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton iBtnBack, @NonNull RelativeLayout rlManageSubscribe, @NonNull RelativeLayout rlMyBar, @NonNull RelativeLayout rlSettingAds, @NonNull RelativeLayout rlSettingPolicy, @NonNull RelativeLayout rlSettingRate, @NonNull RelativeLayout rlSettingShare, @NonNull SwitchCompat switchSetCopy, @NonNull SwitchCompat switchSetOpenCamera, @NonNull SwitchCompat switchSetSaveHistory, @NonNull SwitchCompat switchSetSound, @NonNull SwitchCompat switchSetVibrate, @NonNull RobotoRegularTextView tvMyBarTitle, @NonNull RobotoMediumTextView tvSettingAds) {
      this.variant = 1;
      this.rootView = rootView;
      this.iBtnBack = iBtnBack;
      // This mirrors the variant 0 constructor: every beautify field is nulled, layoutPreview
      // included, and calls through them would throw.
      this.iBtnComplete = null;
      this.layoutPreview = null;
      this.lLBeautifyCodeBorder = null;
      this.lLBeautifyCodeClear = null;
      this.lLBeautifyCodeColor = null;
      this.lLBeautifyCodeIcon = null;
      this.lLBeautifyCodePoint = null;
      this.lLBeautifyCodePoster = null;
      this.lLBeautifyCodeTemplate = null;
      this.rlManageSubscribe = rlManageSubscribe;
      this.rlSettingAds = rlSettingAds;
      this.rlSettingPolicy = rlSettingPolicy;
      this.rlSettingRate = rlSettingRate;
      this.rlSettingShare = rlSettingShare;
      this.switchSetCopy = switchSetCopy;
      this.switchSetOpenCamera = switchSetOpenCamera;
      this.switchSetSaveHistory = switchSetSaveHistory;
      this.switchSetSound = switchSetSound;
      this.switchSetVibrate = switchSetVibrate;
   }

   /**
    * The root is typed as ConstraintLayout rather than View, so callers can use it as one without
    * a cast, whichever variant was built.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
