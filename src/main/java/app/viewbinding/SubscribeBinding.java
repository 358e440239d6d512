/*
 * Holds the subscription screen's views. These are three plan cards with their title, description
 * and Best label, the continue and quit buttons, the close button, a success panel and two cancel
 * texts. The constructor receives thirty-four views after the root and keeps twenty-one. It drops
 * the seven ImageViews, the llTips row, tvSubTips and the four tvSubVipDes texts. Numbered fields
 * form sets: the suffix 01, 02 or 03 ties a card container to its title, description and Best
 * label, so code updating one plan must use the same suffix throughout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obsavel.qrscanner.widget.RobotoBoldTextView;
import com.obsavel.qrscanner.widget.RobotoMediumTextView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/**
 * Binding of activity_subscribe. The constructor takes every view of the layout in id order; the
 * fields keep the ones the screen uses.
 */
public final class SubscribeBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * The continue control is a RelativeLayout, not a Button, and its text is the separate view
    * tvSubContinue.
    */
   @NonNull
   public final RelativeLayout btnSubContinue;
   @NonNull
   public final MaterialButton btnSubQuit;
   /**
    * Plan card containers. Card 02, for example, goes with tvSubChooseTitle02, tvSubChooseDes02
    * and tvSubChooseBest02.
    */
   @NonNull
   public final ConstraintLayout clSubChoose01;
   @NonNull
   public final ConstraintLayout clSubChoose02;
   @NonNull
   public final ConstraintLayout clSubChoose03;
   /**
    * The success panel, whose text is the separate view tvSubSuccess.
    */
   @NonNull
   public final ConstraintLayout clSubSuccess;
   @NonNull
   public final ImageButton iBtnSubClose;
   /**
    * Held as a plain View, so only general View operations such as visibility apply to it.
    */
   @NonNull
   public final View separatorView;
   @NonNull
   public final RobotoRegularTextView tvCancelSubscribe;
   /**
    * The subscription screen's own view. DialogBinding's guide variant also receives a view named
    * tvSubCancelTips but does not keep it.
    */
   @NonNull
   public final RobotoRegularTextView tvSubCancelTips;
   @NonNull
   public final RobotoRegularTextView tvSubChooseBest01;
   @NonNull
   public final RobotoRegularTextView tvSubChooseBest02;
   @NonNull
   public final RobotoRegularTextView tvSubChooseBest03;
   @NonNull
   public final RobotoRegularTextView tvSubChooseDes01;
   @NonNull
   public final RobotoRegularTextView tvSubChooseDes02;
   @NonNull
   public final RobotoRegularTextView tvSubChooseDes03;
   /**
    * Titles are RobotoBoldTextView while descriptions and Best labels are RobotoRegularTextView. A
    * helper taking one of these exact types cannot accept all three views of a card.
    */
   @NonNull
   public final RobotoBoldTextView tvSubChooseTitle01;
   @NonNull
   public final RobotoBoldTextView tvSubChooseTitle02;
   @NonNull
   public final RobotoBoldTextView tvSubChooseTitle03;
   @NonNull
   public final RobotoMediumTextView tvSubContinue;
   @NonNull
   public final RobotoBoldTextView tvSubSuccess;

   /**
    * Thirty-five positional arguments with long runs of one type: seven ImageViews, nine
    * RobotoRegularTextViews and five RobotoMediumTextViews. A shifted argument still compiles and
    * binds the wrong view, so call sites must follow this exact order.
    */
   public SubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout btnSubContinue, @NonNull MaterialButton btnSubQuit, @NonNull ConstraintLayout clSubChoose01, @NonNull ConstraintLayout clSubChoose02, @NonNull ConstraintLayout clSubChoose03, @NonNull ConstraintLayout clSubSuccess, @NonNull ImageButton iBtnSubClose, @NonNull ImageView ivSubBg, @NonNull ImageView ivSubTitle, @NonNull ImageView ivSubVip, @NonNull ImageView ivSubVipDes, @NonNull ImageView ivSubVipDes02, @NonNull ImageView ivSubVipDes03, @NonNull ImageView ivSubVipDes04, @NonNull LinearLayout llTips, @NonNull View separatorView, @NonNull RobotoRegularTextView tvCancelSubscribe, @NonNull RobotoRegularTextView tvSubCancelTips, @NonNull RobotoRegularTextView tvSubChooseBest01, @NonNull RobotoRegularTextView tvSubChooseBest02, @NonNull RobotoRegularTextView tvSubChooseBest03, @NonNull RobotoRegularTextView tvSubChooseDes01, @NonNull RobotoRegularTextView tvSubChooseDes02, @NonNull RobotoRegularTextView tvSubChooseDes03, @NonNull RobotoBoldTextView tvSubChooseTitle01, @NonNull RobotoBoldTextView tvSubChooseTitle02, @NonNull RobotoBoldTextView tvSubChooseTitle03, @NonNull RobotoMediumTextView tvSubContinue, @NonNull RobotoBoldTextView tvSubSuccess, @NonNull RobotoRegularTextView tvSubTips, @NonNull RobotoMediumTextView tvSubVipDes, @NonNull RobotoMediumTextView tvSubVipDes02, @NonNull RobotoMediumTextView tvSubVipDes03, @NonNull RobotoMediumTextView tvSubVipDes04) {
      this.rootView = rootView;
      this.btnSubContinue = btnSubContinue;
      this.btnSubQuit = btnSubQuit;
      this.clSubChoose01 = clSubChoose01;
      this.clSubChoose02 = clSubChoose02;
      this.clSubChoose03 = clSubChoose03;
      this.clSubSuccess = clSubSuccess;
      this.iBtnSubClose = iBtnSubClose;
      this.separatorView = separatorView;
      this.tvCancelSubscribe = tvCancelSubscribe;
      this.tvSubCancelTips = tvSubCancelTips;
      this.tvSubChooseBest01 = tvSubChooseBest01;
      this.tvSubChooseBest02 = tvSubChooseBest02;
      this.tvSubChooseBest03 = tvSubChooseBest03;
      this.tvSubChooseDes01 = tvSubChooseDes01;
      this.tvSubChooseDes02 = tvSubChooseDes02;
      this.tvSubChooseDes03 = tvSubChooseDes03;
      this.tvSubChooseTitle01 = tvSubChooseTitle01;
      this.tvSubChooseTitle02 = tvSubChooseTitle02;
      this.tvSubChooseTitle03 = tvSubChooseTitle03;
      this.tvSubContinue = tvSubContinue;
      this.tvSubSuccess = tvSubSuccess;
   }

   /**
    * Returns the root widened to View, unlike DialogBinding and ResultBinding, which return
    * ConstraintLayout. Use rootView when the concrete type is needed.
    */
   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
