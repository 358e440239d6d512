/*
 * Holds the camera screen's views in final fields. The constructor fills each field once from the
 * parameter of the same name, so the activity reaches the views without id lookups. The caller
 * must pass views that come from an inflated activity_main. getRoot returns the ConstraintLayout
 * root for the activity to show.
 */
package app.viewbinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.mvvm.ui.view.CameraMaskView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/**
 * Binding of activity_main, the camera screen: the preview surface, the scan mask (cMVMain) between
 * the title bar (rlMainTitle) and the bottom panel (cLMainBottom), and the buttons.
 */
public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * btnMainAuto through btnMainTakePic are seven plain Buttons. iBtnVip is also typed Button, not
    * ImageButton, despite its prefix.
    */
   @NonNull
   public final Button btnMainAuto;
   @NonNull
   public final Button btnMainChooseImg;
   @NonNull
   public final Button btnMainFlashLight;
   @NonNull
   public final Button btnMainHistory;
   @NonNull
   public final Button btnMainHome;
   @NonNull
   public final Button btnMainSetting;
   @NonNull
   public final Button btnMainTakePic;
   @NonNull
   public final ConstraintLayout cLMainBottom;
   /**
    * The mask is the app's own CameraMaskView. This binding only holds the reference; anything
    * drawn over the preview comes from that class.
    */
   @NonNull
   public final CameraMaskView cMVMain;
   @NonNull
   public final FrameLayout fLScanBox;
   @NonNull
   public final Button iBtnVip;
   @NonNull
   public final ImageView ivScanBox;
   @NonNull
   public final LinearLayout lLMainBeautify;
   @NonNull
   public final LinearLayout lLMainCreate;
   @NonNull
   public final LinearLayout lLMainTran;
   @NonNull
   public final RelativeLayout rlAd;
   @NonNull
   public final RelativeLayout rlMainTitle;
   /**
    * The camera preview draws into this SurfaceView. Its surface exists only once the view is
    * attached and laid out, so having this reference does not mean the preview can start yet.
    */
   @NonNull
   public final SurfaceView surfaceViewMain;
   @NonNull
   public final RobotoRegularTextView tvMainShowQr;
   @NonNull
   public final RobotoRegularTextView tvMainShowText;

   public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMainAuto, @NonNull Button btnMainChooseImg, @NonNull Button btnMainFlashLight, @NonNull Button btnMainHistory, @NonNull Button btnMainHome, @NonNull Button btnMainSetting, @NonNull Button btnMainTakePic, @NonNull ConstraintLayout cLMainBottom, @NonNull ConstraintLayout cLMainOpt, @NonNull CameraMaskView cMVMain, @NonNull FrameLayout fLScanBox, @NonNull Button iBtnVip, @NonNull ImageView ivScanBox, @NonNull LinearLayout lLMainBeautify, @NonNull LinearLayout lLMainCreate, @NonNull LinearLayout lLMainTran, @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlMainTitle, @NonNull SurfaceView surfaceViewMain, @NonNull RobotoRegularTextView tvMainShowQr, @NonNull RobotoRegularTextView tvMainShowText) {
      this.rootView = rootView;
      this.btnMainAuto = btnMainAuto;
      this.btnMainChooseImg = btnMainChooseImg;
      this.btnMainFlashLight = btnMainFlashLight;
      this.btnMainHistory = btnMainHistory;
      this.btnMainHome = btnMainHome;
      this.btnMainSetting = btnMainSetting;
      this.btnMainTakePic = btnMainTakePic;
      this.cLMainBottom = cLMainBottom;
      this.cMVMain = cMVMain;
      this.fLScanBox = fLScanBox;
      this.iBtnVip = iBtnVip;
      this.ivScanBox = ivScanBox;
      this.lLMainBeautify = lLMainBeautify;
      this.lLMainCreate = lLMainCreate;
      this.lLMainTran = lLMainTran;
      this.rlAd = rlAd;
      this.rlMainTitle = rlMainTitle;
      this.surfaceViewMain = surfaceViewMain;
      this.tvMainShowQr = tvMainShowQr;
      this.tvMainShowText = tvMainShowText;
   }

   /**
    * The root is typed as ConstraintLayout, so callers get it without a cast.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
