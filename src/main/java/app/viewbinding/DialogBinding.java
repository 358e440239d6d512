/*
 * Groups the views of three different ConstraintLayout screens into one binding type, with variant
 * recording which public constructor built it. Each public constructor accepts its layout's full
 * view list, picks out some of those views and forwards them to the private constructor in three
 * fixed slot groups. The groups are five for the guide dialog, ten for the export screen and ten
 * for the recognition screen, with nulls filling the other two. Callers must check variant, or
 * know which layout they inflated, before dereferencing any field other than rootView.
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
 * Three layouts share this class, each with a ConstraintLayout root. The constructor sets variant:
 * 0 the rewarded-ad guide dialog (dialog_guide_rewarded_ad), 1 the export result screen
 * (activity_text_export), 2 the recognition result screen (activity_text_ocr_result). Only the
 * fields of the variant built are set; the others stay null.
 */
public final class DialogBinding implements ViewBinding {
   /**
    * 0, 1 or 2, matching the public constructor used. Only the private constructor assigns it.
    */
   public final int variant;
   @NonNull
   public final ConstraintLayout rootView;

   // Variant 0
   public final RobotoRegularTextView freeTrialText;
   /**
    * The guide dialog's price and description views, together with freeTrialText above. All five
    * are null unless variant is 0.
    */
   public final RobotoBoldTextView tvSubChooseDes;
   public final RobotoRegularTextView tvSubChooseFreePrice;
   public final RobotoMediumTextView tvSubChoosePrice;
   public final RobotoMediumTextView tvSubChoosePriceOld;

   // Variant 1
   public final MaterialButton goOnButton;
   /**
    * Export screen views under new names, null unless variant is 1. goOnButton and shareButton are
    * the go-on and share buttons. fileTypeIcon is ivTextExportType, filePathView is
    * tvTextExportAddress and fileNameView is tvTextExportName.
    */
   public final MaterialButton shareButton;
   public final ImageButton homeButton;
   public final ImageButton vipButton;
   public final ImageView fileTypeIcon;
   public final LinearLayout beautifyCodeLayout;
   public final LinearLayout createCodeLayout;
   public final LinearLayout translateLayout;
   public final RobotoRegularTextView filePathView;
   public final RobotoRegularTextView fileNameView;

   // Variant 2
   public final ConstraintLayout cLOcrResultBottom;
   /**
    * Recognition result views keep their layout ids and are null unless variant is 2. This iBtnVip
    * is a separate field from vipButton, which holds the export screen's VIP button.
    */
   public final ImageButton iBtnBack;
   public final ImageButton iBtnVip;
   public final LinearLayout lLOcrResultCopy;
   public final LinearLayout lLOcrResultExport;
   public final LinearLayout lLOcrResultShare;
   public final LinearLayout lLOcrResultTran;
   public final RelativeLayout rlAd;
   public final RobotoRegularTextView tvOcrResultContent;
   public final RobotoRegularTextView tvOcrResultTime;

   /**
    * Variant 0: the rewarded-ad guide dialog. freeTrialText is tvGuideRewardedFree.
    */
   public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cLGuideRewarded, @NonNull ImageButton iBtnGuideRewardedClose, @NonNull ImageView ivGuideRewardedBg, @NonNull ImageView ivGuideRewardedFree, @NonNull ImageView ivGuideRewardedUnlimited, @NonNull RelativeLayout rLGuideRewardedFree, @NonNull RelativeLayout rLGuideRewardedUnlimited, @NonNull RobotoRegularTextView tvGuideRewardedFree, @NonNull RobotoMediumTextView tvGuideRewardedTips, @NonNull RobotoRegularTextView tvGuideRewardedTips02, @NonNull RobotoRegularTextView tvGuideRewardedUnlimited, @NonNull RobotoRegularTextView tvSubCancelTips, @NonNull RobotoBoldTextView tvSubChooseDes, @NonNull RobotoRegularTextView tvSubChooseFreePrice, @NonNull RobotoMediumTextView tvSubChoosePrice, @NonNull RobotoMediumTextView tvSubChoosePriceOld, @NonNull RobotoRegularTextView tvSubTips) {
      // Puts the five guide views into the first slot group, with tvGuideRewardedFree landing in
      // freeTrialText. The other guide views, including the close button and background images,
      // are not kept, so they cannot be reached through this binding.
      this(0, rootView, tvGuideRewardedFree, tvSubChooseDes, tvSubChooseFreePrice, tvSubChoosePrice, tvSubChoosePriceOld,
              null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, null, null, null, null, null, null);
   }

   /**
    * Variant 1: the export result screen.
    */
   public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnTextExportGoOn, @NonNull MaterialButton btnTextExportShare, @NonNull ImageButton iBtnHome, @NonNull ImageButton iBtnVip, @NonNull ImageView ivTextExportTag, @NonNull ImageView ivTextExportType, @NonNull LinearLayout lLTextExportBeautifyCode, @NonNull LinearLayout lLTextExportCreateCode, @NonNull LinearLayout lLTextExportOpt, @NonNull LinearLayout lLTextExportTranslate, @NonNull RelativeLayout rLTextExportType, @NonNull RelativeLayout rlMyBar, @NonNull RobotoRegularTextView tvMyBarTitle, @NonNull RobotoRegularTextView tvTextExportAddress, @NonNull RobotoRegularTextView tvTextExportName, @NonNull RobotoRegularTextView tvTextExportOther, @NonNull View viewTextExport) {
      // Fills the middle slot group in private-constructor order. ivTextExportType, not
      // ivTextExportTag, becomes fileTypeIcon. iBtnVip becomes vipButton, so the iBtnVip field
      // stays null for this variant.
      this(1, rootView, null, null, null, null, null,
              btnTextExportGoOn, btnTextExportShare, iBtnHome, iBtnVip, ivTextExportType, lLTextExportBeautifyCode, lLTextExportCreateCode, lLTextExportTranslate, tvTextExportAddress, tvTextExportName,
              null, null, null, null, null, null, null, null, null, null);
   }

   /**
    * Variant 2: the recognition result screen.
    */
   public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cLOcrResultBottom, @NonNull ImageButton iBtnBack, @NonNull ImageButton iBtnVip, @NonNull ImageView ivOcrContinue, @NonNull ImageView ivOcrResultType, @NonNull LinearLayout lLOcrResultCopy, @NonNull LinearLayout lLOcrResultExport, @NonNull LinearLayout lLOcrResultShare, @NonNull LinearLayout lLOcrResultTran, @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlMyBar, @NonNull RelativeLayout rlOcrResultType, @NonNull RobotoRegularTextView tvMyBarTitle, @NonNull RobotoMediumTextView tvOcrContinue, @NonNull RobotoRegularTextView tvOcrResultContent, @NonNull RobotoRegularTextView tvOcrResultTime, @NonNull RobotoMediumTextView tvOcrResultType) {
      // Fills the last slot group with ten recognition views under their own names. The type row,
      // continue controls and title bar are not kept.
      this(2, rootView, null, null, null, null, null,
              null, null, null, null, null, null, null, null, null, null,
              cLOcrResultBottom, iBtnBack, iBtnVip, lLOcrResultCopy, lLOcrResultExport, lLOcrResultShare, lLOcrResultTran, rlAd, tvOcrResultContent, tvOcrResultTime);
   }

   /**
    * Arguments are positional: 3 to 7 are the guide group, 8 to 17 the export group and 18 to 27
    * the recognition group. Neighbouring parameters often share a type, such as the four
    * LinearLayouts in each of the later groups. A shifted argument therefore still compiles but
    * binds the wrong view, so keep each public constructor's call in step with this list.
    */
   private DialogBinding(int variant, ConstraintLayout rootView,
                         RobotoRegularTextView freeTrialText, RobotoBoldTextView tvSubChooseDes, RobotoRegularTextView tvSubChooseFreePrice, RobotoMediumTextView tvSubChoosePrice, RobotoMediumTextView tvSubChoosePriceOld,
                         MaterialButton goOnButton, MaterialButton shareButton, ImageButton homeButton, ImageButton vipButton, ImageView fileTypeIcon, LinearLayout beautifyCodeLayout, LinearLayout createCodeLayout, LinearLayout translateLayout, RobotoRegularTextView filePathView, RobotoRegularTextView fileNameView,
                         ConstraintLayout cLOcrResultBottom, ImageButton iBtnBack, ImageButton iBtnVip, LinearLayout lLOcrResultCopy, LinearLayout lLOcrResultExport, LinearLayout lLOcrResultShare, LinearLayout lLOcrResultTran, RelativeLayout rlAd, RobotoRegularTextView tvOcrResultContent, RobotoRegularTextView tvOcrResultTime) {
      this.variant = variant;
      this.rootView = rootView;
      this.freeTrialText = freeTrialText;
      this.tvSubChooseDes = tvSubChooseDes;
      this.tvSubChooseFreePrice = tvSubChooseFreePrice;
      this.tvSubChoosePrice = tvSubChoosePrice;
      this.tvSubChoosePriceOld = tvSubChoosePriceOld;
      this.goOnButton = goOnButton;
      this.shareButton = shareButton;
      this.homeButton = homeButton;
      this.vipButton = vipButton;
      this.fileTypeIcon = fileTypeIcon;
      this.beautifyCodeLayout = beautifyCodeLayout;
      this.createCodeLayout = createCodeLayout;
      this.translateLayout = translateLayout;
      this.filePathView = filePathView;
      this.fileNameView = fileNameView;
      this.cLOcrResultBottom = cLOcrResultBottom;
      this.iBtnBack = iBtnBack;
      this.iBtnVip = iBtnVip;
      this.lLOcrResultCopy = lLOcrResultCopy;
      this.lLOcrResultExport = lLOcrResultExport;
      this.lLOcrResultShare = lLOcrResultShare;
      this.lLOcrResultTran = lLOcrResultTran;
      this.rlAd = rlAd;
      this.tvOcrResultContent = tvOcrResultContent;
      this.tvOcrResultTime = tvOcrResultTime;
   }

   /**
    * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
