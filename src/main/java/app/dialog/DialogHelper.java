/*
 * Builds and shows the app's modal dialogs: a loading dialog, a rating prompt with five star
 * images, a prompt that unlocks a feature either through a rewarded video or a subscription, and a
 * bottom-aligned dialog for choosing a text export. Each builder inflates a layout and looks up
 * every child view it needs by id. If a view is missing, it throws a NullPointerException that
 * names the first missing id; otherwise it wires listeners and shows the dialog. The reward prompt
 * creates mutable holders for product lookups, the countdown and the timer, and shares them with
 * the listener objects it makes. This lets a later price refresh, a purchase tap and a dismissal
 * all act on the same values. Subscription prices are filled in by bindSubscriptionPrices, either
 * at once or from a callback queued through the billing manager when the products are not yet
 * known.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsLogger;
import app.billing.BillingManager;
import app.scanner.tools.RunnableTimerTask;
import kotlin.text.StringsKt;
import app.ui.listener.DialogClickListener;
import app.viewbinding.DialogBinding;
import app.viewbinding.PanelBinding;

import ads.BeautifyRewardManager;
import ads.BeautifyRewardedAdManager;
import ads.TranslateRewardedAdManager;
import ads.TranslateRewardManager;

import base.BaseActivity;

import billing3.Offer;
import billing3.PeriodUnit;
import billing3.Product;

import com.applovin.impl.mediation.debugger.ui.common.PriceRefreshCallback;
import com.obsavel.qrscanner.mvvm.model.bean.ShowReward;
import com.obsavel.qrscanner.widget.RobotoBoldTextView;
import com.obsavel.qrscanner.widget.RobotoMediumTextView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.Objects;
import java.util.Timer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.viewbinding.ViewBindings;

/**
 * Holds no fields besides INSTANCE. All per-dialog state lives in locals of each call and in the
 * listener objects that call creates, so repeated calls do not interfere with each other.
 */
public final class DialogHelper {
    /**
     * Sole instance, created eagerly in the static initializer; the private constructor prevents
     * any other.
     */
    @NotNull
    public static final DialogHelper INSTANCE;

    static {
        DialogHelper helper = new DialogHelper();
        INSTANCE = helper;
    }

    private DialogHelper() {
    }

    // Bits in defaultsMask select the default values for dialog, autoDismiss and cancelable.
    public static Dialog showLoadingDialog(DialogHelper helper, Context context, Dialog dialog, String message,
                                           boolean autoDismiss, boolean cancelable, int defaultsMask) {
        // Stays null when context is null, so the caller gets null back and nothing is shown or
        // scheduled, even if a dialog was passed in.
        Dialog result = null;
        // Each set bit overrides the matching argument whatever the caller passed. For example,
        // defaultsMask 0x1A (2 | 8 | 0x10) discards the given dialog, turns auto-dismiss on and
        // makes the new dialog non-cancelable.
        if ((defaultsMask & 2) != 0) {
            dialog = null;
        }
        if ((defaultsMask & 8) != 0) {
            autoDismiss = true;
        }
        if ((defaultsMask & 0x10) != 0) {
            cancelable = false;
        }
        if (context != null) {
            // With no dialog to reuse, a fresh one is inflated on every call; passing back a
            // previous result reuses it instead.
            if (dialog == null) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
                // The description view is only checked, not kept. A layout without it fails here
                // with its full resource name rather than later.
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvLoadingDes) == null) {
                    String resourceName = view.getResources().getResourceName(R.id.tvLoadingDes);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The layout's root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                RelativeLayout root = (RelativeLayout) view;
                result = new Dialog(context, R.style.loading_dialog_style);
                result.setContentView(root);
                result.setCancelable(cancelable);
                result.show();
                // The DismissDialogTask is posted to the main looper to run after 10000 ms. The
                // branch that built the dialog passes 0 as its last argument, and the reuse branch
                // passes 1.
                if (autoDismiss) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DismissDialogTask(context, result, 0), 10000L);
                }
            } else {
                // A reused dialog is shown with whatever cancelable setting it already has; the
                // cancelable argument is not applied in this branch.
                dialog.show();
                if (autoDismiss) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DismissDialogTask(context, dialog, 1), 10000L);
                }
                result = dialog;
            }
        }
        // Returns the dialog actually shown, either new or reused, so the caller can keep it for a
        // later call.
        return result;
    }

    /**
     * Shows the rating prompt. The title is formatted from str_evaluate_title with the app name as
     * its single argument. All five stars share one RatingDialogClickListener that holds the
     * binding, dialog and context, so one object handles whichever star is tapped. An analytics
     * event is logged before the dialog is shown.
     */
    public final void showEvaluateDialog(@NotNull Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_evaluate, null, false);
        int missingId;
        // Leaves the block with the id of the first view that is not found.
        missingId:
        {
            missingId = R.id.ivStar01;
            ImageView ivStar01 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStar01);
            if (ivStar01 == null) {
                break missingId;
            }
            missingId = R.id.ivStar02;
            ImageView ivStar02 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStar02);
            if (ivStar02 == null) {
                break missingId;
            }
            missingId = R.id.ivStar03;
            ImageView ivStar03 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStar03);
            if (ivStar03 == null) {
                break missingId;
            }
            missingId = R.id.ivStar04;
            ImageView ivStar04 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStar04);
            if (ivStar04 == null) {
                break missingId;
            }
            missingId = R.id.ivStar05;
            ImageView ivStar05 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStar05);
            if (ivStar05 == null) {
                break missingId;
            }
            missingId = R.id.tvEvaluateTitle;
            RobotoMediumTextView tvEvaluateTitle = (RobotoMediumTextView) ViewBindings.findChildViewById(view, R.id.tvEvaluateTitle);
            if (tvEvaluateTitle == null) {
                break missingId;
            }
            FrameLayout root = (FrameLayout) view;
            // The argument order (root, stars one to five, then title) must match the PanelBinding
            // constructor, because the listener reads the views through this binding.
            PanelBinding dialogBinding = new PanelBinding(root, ivStar01, ivStar02, ivStar03, ivStar04, ivStar05, tvEvaluateTitle);
            CustomDialog dialog = new CustomDialog(context, root);


            // The third argument to getResourceString is a fixed string passed along with the id.
            // The formatted title fills its placeholder with the app name.
            tvEvaluateTitle.setText(String.format(StringResources.getResourceString(context, R.string.str_evaluate_title, "context.resources.getStr\u2026tring.str_evaluate_title)"), context.getResources().getString(com.lornelio.ads.R.string.app_name)));

            RatingDialogClickListener listener = new RatingDialogClickListener(dialogBinding, dialog, context);

            ivStar01.setOnClickListener(listener);
            ivStar02.setOnClickListener(listener);
            ivStar03.setOnClickListener(listener);
            ivStar04.setOnClickListener(listener);
            ivStar05.setOnClickListener(listener);

            // The event name and value are the same literal. It is logged each time the prompt is
            // built, even if the dialog is later closed without a rating.
            AnalyticsLogger.getInstance(context).logEvent("弹出评分弹窗", "弹出评分弹窗");

            dialog.show();
            return;
        }
        // Reached only through a break in the block above. The message ends with the full resource
        // name of the first id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Shows the unlock prompt for one feature. type 1 and 3 check the beautify ad managers, and
     * type 2 checks the translate ones. Any other type leaves the layout's own background and
     * texts, hides nothing and starts no timer. Subscription prices are bound now or after a
     * queued refresh, and a dismiss listener receives the timer holder.
     */
    public final void showGuideRewardedAd(@Nullable BaseActivity context, @NotNull ShowReward showReward, int type) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_guide_rewarded_ad, null, false);
        int missingId;
        // Leaves the block with the id of the first view that is not found.
        missingId:
        {
            missingId = R.id.cLGuideRewarded;
            ConstraintLayout cLGuideRewarded = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cLGuideRewarded);
            if (cLGuideRewarded == null) {
                break missingId;
            }
            missingId = R.id.iBtnGuideRewardedClose;
            ImageButton iBtnGuideRewardedClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.iBtnGuideRewardedClose);
            if (iBtnGuideRewardedClose == null) {
                break missingId;
            }
            missingId = R.id.ivGuideRewardedBg;
            ImageView ivGuideRewardedBg = (ImageView) ViewBindings.findChildViewById(view, R.id.ivGuideRewardedBg);
            if (ivGuideRewardedBg == null) {
                break missingId;
            }
            missingId = R.id.ivGuideRewardedFree;
            ImageView ivGuideRewardedFree = (ImageView) ViewBindings.findChildViewById(view, R.id.ivGuideRewardedFree);
            if (ivGuideRewardedFree == null) {
                break missingId;
            }
            missingId = R.id.ivGuideRewardedUnlimited;
            ImageView ivGuideRewardedUnlimited = (ImageView) ViewBindings.findChildViewById(view, R.id.ivGuideRewardedUnlimited);
            if (ivGuideRewardedUnlimited == null) {
                break missingId;
            }
            missingId = R.id.rLGuideRewardedFree;
            RelativeLayout rLGuideRewardedFree = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rLGuideRewardedFree);
            if (rLGuideRewardedFree == null) {
                break missingId;
            }
            missingId = R.id.rLGuideRewardedUnlimited;
            RelativeLayout rLGuideRewardedUnlimited = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rLGuideRewardedUnlimited);
            if (rLGuideRewardedUnlimited == null) {
                break missingId;
            }
            missingId = R.id.tvGuideRewardedFree;
            RobotoRegularTextView tvGuideRewardedFree = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.tvGuideRewardedFree);
            if (tvGuideRewardedFree == null) {
                break missingId;
            }
            missingId = R.id.tvGuideRewardedTips;
            RobotoMediumTextView tvGuideRewardedTips = (RobotoMediumTextView) ViewBindings.findChildViewById(view, R.id.tvGuideRewardedTips);
            if (tvGuideRewardedTips == null) {
                break missingId;
            }
            missingId = R.id.tvGuideRewardedTips02;
            RobotoRegularTextView tvGuideRewardedTips02 = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.tvGuideRewardedTips02);
            if (tvGuideRewardedTips02 == null) {
                break missingId;
            }
            missingId = R.id.tvGuideRewardedUnlimited;
            RobotoRegularTextView tvGuideRewardedUnlimited = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.tvGuideRewardedUnlimited);
            if (tvGuideRewardedUnlimited == null) {
                break missingId;
            }
            missingId = R.id.tvSubCancelTips;
            RobotoRegularTextView tvSubCancelTips = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.tvSubCancelTips);
            if (tvSubCancelTips == null) {
                break missingId;
            }
            missingId = R.id.tvSubChooseDes;
            RobotoBoldTextView tvSubChooseDes = (RobotoBoldTextView) ViewBindings.findChildViewById(view, R.id.tvSubChooseDes);
            if (tvSubChooseDes == null) {
                break missingId;
            }
            missingId = R.id.tvSubChooseFreePrice;
            RobotoRegularTextView tvSubChooseFreePrice = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.tvSubChooseFreePrice);
            if (tvSubChooseFreePrice == null) {
                break missingId;
            }
            missingId = R.id.tvSubChoosePrice;
            RobotoMediumTextView tvSubChoosePrice = (RobotoMediumTextView) ViewBindings.findChildViewById(view, R.id.tvSubChoosePrice);
            if (tvSubChoosePrice == null) {
                break missingId;
            }
            missingId = R.id.tvSubChoosePriceOld;
            RobotoMediumTextView tvSubChoosePriceOld = (RobotoMediumTextView) ViewBindings.findChildViewById(view, R.id.tvSubChoosePriceOld);
            if (tvSubChoosePriceOld == null) {
                break missingId;
            }
            missingId = R.id.tvSubTips;
            RobotoRegularTextView tvSubTips = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.tvSubTips);
            if (tvSubTips == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. The view order must match the DialogBinding
            // constructor, because bindSubscriptionPrices reads the price views through this
            // binding.
            DialogBinding dialogBinding = new DialogBinding((ConstraintLayout) view, cLGuideRewarded, iBtnGuideRewardedClose,
                    ivGuideRewardedBg, ivGuideRewardedFree, ivGuideRewardedUnlimited, rLGuideRewardedFree, rLGuideRewardedUnlimited,
                    tvGuideRewardedFree, tvGuideRewardedTips, tvGuideRewardedTips02, tvGuideRewardedUnlimited, tvSubCancelTips,
                    tvSubChooseDes, tvSubChooseFreePrice, tvSubChoosePrice, tvSubChoosePriceOld, tvSubTips);
            CountdownTask countdownTask;
            // ObjectRef holders let the purchase listener and the price-refresh callback see
            // product values that are set after this method returns, not just the values at
            // construction time.
            ObjectRef<Product> mSubInfoT = new ObjectRef<>();
            ObjectRef<Product> mSubInfoTPlus = new ObjectRef<>();

            // The countdown starts at 8 and is shared with CountdownTask. Once a timer is
            // scheduled, that task runs every second against this same counter.
            IntRef mCountdown = new IntRef();
            mCountdown.element = 8;
            Dialog dialog = new CustomDialog(context, dialogBinding.getRoot());

            // Built before the switch, so whichever branch starts a timer schedules this same task
            // with its counter, dialog, type and binding.
            countdownTask = new CountdownTask(context, mCountdown, dialog, type, showReward, dialogBinding);

            // Stays null unless a reward ad is reported loaded. The purchase and dismiss listeners
            // get the holder rather than its value, so they see the timer set in the switch, or
            // null.
            ObjectRef<Timer> timerHolder = new ObjectRef<>();

            // Each case sets the background image and formats str_not_vip_yet with the app name
            // and the feature name, then chooses between showing or hiding the free row.
            switch (type) {
                case 1:
                    ivGuideRewardedBg.setImageResource(R.drawable.ic_excitationpop_beautify_bg);
                    String text1 = String.format(context.getResources().getString(R.string.str_not_vip_yet), context.getResources().getString(com.lornelio.ads.R.string.app_name), context.getResources().getString(R.string.str_function_qr_code_beautifiction));
                    tvGuideRewardedTips.setText(text1);

                    // When neither manager reports a loaded ad, the free row is hidden and no
                    // timer starts. Otherwise the tip is formatted with "1" and a timer runs the
                    // countdown task from delay 0 with a 1000 ms period.
                    if (!BeautifyRewardManager.getInstance().loaded && !BeautifyRewardedAdManager.getInstance().isLoaded) {
                        tvGuideRewardedTips02.setText(R.string.str_purchase_vip_to_enjoy_privileges);
                        rLGuideRewardedFree.setVisibility(View.GONE);
                    } else {
                        String strExcitationBtnFreeUse = context.getResources().getString(R.string.str_watch_a_video_or_purchase_vip_to_enjoy_privileges);
                        strExcitationBtnFreeUse = String.format(strExcitationBtnFreeUse, "1");
                        tvGuideRewardedTips02.setText(strExcitationBtnFreeUse);
                        rLGuideRewardedFree.setVisibility(View.VISIBLE);

                        // A java.util.Timer runs the task on its own background thread, starting
                        // before dialog.show() is called.
                        Timer countdownTimer = new Timer();
                        countdownTimer.schedule(new RunnableTimerTask(countdownTask), 0, 1000);
                        timerHolder.element = countdownTimer;
                    }
                    break;

                // Same as case 1 except for the background, the feature name and the pair of
                // managers checked, which are the translate ones.
                case 2:
                    ivGuideRewardedBg.setImageResource(R.drawable.ic_excitationpop_translate_bg);
                    String text2 = String.format(context.getResources().getString(R.string.str_not_vip_yet), context.getResources().getString(com.lornelio.ads.R.string.app_name), context.getResources().getString(R.string.str_function_translation));
                    tvGuideRewardedTips.setText(text2);

                    if (!TranslateRewardManager.getInstance().loaded && !TranslateRewardedAdManager.getInstance().isLoaded) {
                        tvGuideRewardedTips02.setText(R.string.str_purchase_vip_to_enjoy_privileges);
                        rLGuideRewardedFree.setVisibility(View.GONE);
                    } else {
                        String strExcitationBtnFreeUse = context.getResources().getString(R.string.str_watch_a_video_or_purchase_vip_to_enjoy_privileges);
                        strExcitationBtnFreeUse = String.format(strExcitationBtnFreeUse, "1");
                        tvGuideRewardedTips02.setText(strExcitationBtnFreeUse);
                        rLGuideRewardedFree.setVisibility(View.VISIBLE);

                        Timer countdownTimer = new Timer();
                        countdownTimer.schedule(new RunnableTimerTask(countdownTask), 0, 1000);
                        timerHolder.element = countdownTimer;
                    }
                    break;

                // Uses its own background and the text-recognition name, but checks the same
                // beautify managers as case 1.
                case 3:
                    ivGuideRewardedBg.setImageResource(R.drawable.ic_excitationpop_ocr_bg);
                    String text3 = String.format(context.getResources().getString(R.string.str_not_vip_yet), context.getResources().getString(com.lornelio.ads.R.string.app_name), context.getResources().getString(R.string.str_text_recognition));
                    tvGuideRewardedTips.setText(text3);

                    if (!BeautifyRewardManager.getInstance().loaded && !BeautifyRewardedAdManager.getInstance().isLoaded) {
                        tvGuideRewardedTips02.setText(R.string.str_purchase_vip_to_enjoy_privileges);
                        rLGuideRewardedFree.setVisibility(View.GONE);
                    } else {
                        String strExcitationBtnFreeUse = context.getResources().getString(R.string.str_watch_a_video_or_purchase_vip_to_enjoy_privileges);
                        strExcitationBtnFreeUse = String.format(strExcitationBtnFreeUse, "1");
                        tvGuideRewardedTips02.setText(strExcitationBtnFreeUse);
                        rLGuideRewardedFree.setVisibility(View.VISIBLE);

                        Timer countdownTimer = new Timer();
                        countdownTimer.schedule(new RunnableTimerTask(countdownTask), 0, 1000);
                        timerHolder.element = countdownTimer;
                    }
                    break;
            }
            String strExcitationBtnFree = context.getResources().getString(R.string.str_free_trial);
            // The label hard-codes the same 8 seconds as mCountdown.element.
            strExcitationBtnFree = strExcitationBtnFree + " (8s)";
            tvGuideRewardedFree.setText(strExcitationBtnFree);

            final String skuMonth29p9 = "scanner.month.2.99_3";
            final String skuMonth39p9 = "scanner.month.3.99_3";

            // findProduct can return null when the billing manager does not yet know this product;
            // the refresh check at 373 covers that case.
            mSubInfoT.element = BillingManager.getInstance().findProduct(skuMonth29p9);

            // Derives a period keyword from the second SKU, checking "year", then "month", then
            // "week", and falling back to empty. For "scanner.month.3.99_3" the result is "month".
            String skuType4SkuT = "week";
            if (StringsKt.contains(skuMonth39p9, "year", false)) {
                skuType4SkuT = "year";
            } else if (StringsKt.contains(skuMonth39p9, "month", false)) {
                skuType4SkuT = "month";
            } else if (!StringsKt.contains(skuMonth39p9, "week", false)) {
                skuType4SkuT = "";
            }

            // True whenever the second SKU is non-empty, which holds for the fixed literal above.
            boolean hasSubItemT = false;
            if (skuMonth39p9.length() > 0) {
                hasSubItemT = true;
            }
            // The second product is only looked up when the first SKU contains the same keyword.
            // "scanner.month.2.99_3" contains "month", so the lookup happens.
            if (hasSubItemT && StringsKt.contains(skuMonth29p9, skuType4SkuT, false)) {
                mSubInfoTPlus.element = BillingManager.getInstance().findProduct(skuMonth39p9);
            }

            // Prices are bound now only if the first product is known. A null second product hides
            // the old-price view.
            if (mSubInfoT.element != null) {
                bindSubscriptionPrices(dialogBinding, context, mSubInfoT.element, mSubInfoTPlus.element);
            }
            // && binds tighter than ||, so a refresh is queued when the first product is missing,
            // or when the second was expected but is missing. Example: first found and second null
            // queues the callback with both holders, the binding and the context.
            if (mSubInfoT.element == null || skuMonth39p9.length() > 0
                    && StringsKt.contains(skuMonth29p9, skuType4SkuT, false) && mSubInfoTPlus.element == null) {
                BillingManager.getInstance().runAfterDelay(new PriceRefreshCallback(mSubInfoT, mSubInfoTPlus, dialogBinding, context));
            }

            rLGuideRewardedFree.setOnClickListener(new RewardClickListener(context, dialog, type, showReward));
            // Receives the mSubInfoT holder, the timer holder and the countdown task rather than
            // their current values, so it acts on whatever they hold when the row is tapped.
            rLGuideRewardedUnlimited.setOnClickListener(new PurchaseClickListener(type, context, mSubInfoT, timerHolder, countdownTask, dialog));
            iBtnGuideRewardedClose.setOnClickListener(new DialogClickListener(context, dialog));
            // Set before show, so the timer holder reaches the dismiss listener on every way the
            // dialog can close.
            dialog.setOnDismissListener(new TimerCancelListener(timerHolder));
            dialog.show();
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Fills the subscription texts from the first product and, if present, the second. When the
     * first product's offer has a cycle unit, the trial layout is shown; otherwise the plain price
     * layout is shown. Nothing changes when the first product is null. The method is callable
     * again, since each branch sets the visibility of every view it uses.
     */
    public final void bindSubscriptionPrices(DialogBinding dialogBinding, Context context, Product subInfoT2, Product subInfoTPlus) {
        if (subInfoT2 != null) {
            PeriodUnit cycleUnit;
            // Holds whatever toDays returns; it stays "" when there is no offer or the offer has
            // no cycle unit.
            Object period = "";
            Offer offer = subInfoT2.offer;
            if (offer != null && (cycleUnit = offer.cycleUnit) != null) {
                int cycleCount = offer.cycleCount;
                period = cycleUnit.toDays(cycleCount);
            }

            // Objects.equals against "" is true only when no offer period was found. Any other
            // toDays result selects the trial branch.
            if (Objects.equals(period, "")) {
                dialogBinding.tvSubChooseDes.setVisibility(View.GONE);
                dialogBinding.tvSubChooseFreePrice.setVisibility(View.INVISIBLE);
                dialogBinding.tvSubChoosePrice.setVisibility(View.VISIBLE);

                // The SKU is a fixed literal here. Because it contains "month", str_vip_month is
                // the resource chosen.
                String skuT = "scanner.month.2.99_3";
                TextView tvSubChoosePrice = (RobotoMediumTextView) dialogBinding.tvSubChoosePrice;
                String resourceText = "";
                if (StringsKt.contains(skuT, "year", false)) {
                    resourceText = StringResources.getResourceString(context, R.string.str_vip_year, "mContext.resources.getSt\u2026ng(R.string.str_vip_year)");
                } else if (StringsKt.contains(skuT, "month", false)) {
                    resourceText = StringResources.getResourceString(context, R.string.str_vip_month, "mContext.resources.getSt\u2026g(R.string.str_vip_month)");
                } else if (StringsKt.contains(skuT, "week", false)) {
                    resourceText = StringResources.getResourceString(context, R.string.str_vip_week, "mContext.resources.getSt\u2026ng(R.string.str_vip_week)");
                }
                // The chosen resource receives the first product's formatted price as its only
                // argument. If no keyword matched, formatting "" yields "".
                String strResult = String.format(resourceText, subInfoT2.formattedPrice);

                tvSubChoosePrice.setText(strResult);

                // The second product's price is shown unformatted in the old-price view, which is
                // hidden when there is no second product.
                if (subInfoTPlus != null) {
                    dialogBinding.tvSubChoosePriceOld.setVisibility(View.VISIBLE);
                    ((RobotoMediumTextView) dialogBinding.tvSubChoosePriceOld).setText(subInfoTPlus.formattedPrice);
                } else {
                    dialogBinding.tvSubChoosePriceOld.setVisibility(View.GONE);
                }
            } else {
                // Trial layout: the description and trial-price views are shown, and both plain
                // price views are removed.
                dialogBinding.tvSubChooseDes.setVisibility(View.VISIBLE);
                dialogBinding.tvSubChooseFreePrice.setVisibility(View.VISIBLE);
                dialogBinding.tvSubChoosePrice.setVisibility(View.GONE);
                dialogBinding.tvSubChoosePriceOld.setVisibility(View.GONE);

                // str_free_trial_model receives the period object from toDays as its single
                // argument, rendered through String.format.
                String strResult = String.format(StringResources.getResourceString(context, R.string.str_free_trial_model, "context.resources.getStr\u2026ing.str_free_trial_model)"), period);
                ((RobotoBoldTextView) dialogBinding.tvSubChooseDes).setText(strResult);

                if (subInfoTPlus != null) {
                    String skuT = "scanner.month.2.99_3";
                    String resourceText = "";
                    if (StringsKt.contains(skuT, "year", false)) {
                        resourceText = StringResources.getResourceString(context, R.string.str_year, "mContext.resources.getString(R.string.str_year)");
                    } else if (StringsKt.contains(skuT, "month", false)) {
                        resourceText = StringResources.getResourceString(context, R.string.str_month, "mContext.resources.getString(R.string.str_month)");
                    } else if (StringsKt.contains(skuT, "week", false)) {
                        resourceText = StringResources.getResourceString(context, R.string.str_week, "mContext.resources.getString(R.string.str_week)");
                    }
                    // priceT takes the second product's price and priceTPlus the first's. They
                    // fill str_after_trial in the order: period word, priceT, priceTPlus.
                    String priceT = subInfoTPlus.formattedPrice;
                    String priceTPlus = subInfoT2.formattedPrice;

                    String strResultTrial = String.format(StringResources.getResourceString(context, R.string.str_after_trial, "context.resources.getStr\u2026R.string.str_after_trial)"), resourceText, priceT, priceTPlus);

                    SpannableStringBuilder builder = new SpannableStringBuilder(strResultTrial);
                    StrikethroughSpan graySpan = new StrikethroughSpan();
                    // start and end are both the index of the first occurrence of priceT, so the
                    // span covers exactly priceT. For example, priceT "$3.99" found at 10 gives
                    // span 10 to 15. If priceT is not in the text, indexOf returns -1 and setSpan
                    // throws IndexOutOfBoundsException.
                    int start = StringsKt.indexOf(strResultTrial, priceT, 0, false);
                    int end = StringsKt.indexOf(strResultTrial, priceT, 0, false);

                    // SPAN_INCLUSIVE_INCLUSIVE also strikes through text later inserted at either
                    // edge of the span.
                    builder.setSpan(graySpan, start, end + priceT.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ((RobotoRegularTextView) dialogBinding.tvSubChooseFreePrice).setText(builder);
                } else {
                    // Without a second product, priceT is passed as an empty string, so the middle
                    // placeholder renders empty and no strikethrough is applied.
                    String skuT = "scanner.month.2.99_3";
                    String resourceText = "";
                    if (StringsKt.contains(skuT, "year", false)) {
                        resourceText = StringResources.getResourceString(context, R.string.str_year, "mContext.resources.getString(R.string.str_year)");
                    } else if (StringsKt.contains(skuT, "month", false)) {
                        resourceText = StringResources.getResourceString(context, R.string.str_month, "mContext.resources.getString(R.string.str_month)");
                    } else if (StringsKt.contains(skuT, "week", false)) {
                        resourceText = StringResources.getResourceString(context, R.string.str_week, "mContext.resources.getString(R.string.str_week)");
                    }

                    String priceT = "";
                    String priceTPlus = subInfoT2.formattedPrice;
                    String strResultTrial = String.format(StringResources.getResourceString(context, R.string.str_after_trial, "context.resources.getStr\u2026R.string.str_after_trial)"), resourceText, priceT, priceTPlus);

                    ((RobotoRegularTextView) dialogBinding.tvSubChooseFreePrice).setText(strResultTrial);
                }
            }
        }
    }


    /**
     * Shows a transparent dialog pinned to the bottom of the window. The close icon gets a
     * DialogButtonClickListener, and the text row and document row each get a
     * DismissAndForwardClickListener. Those listeners carry the dialog, the caller's listener and
     * an index of 0 for the text row or 1 for the document row.
     */
    public final void showTextExportDialog(@Nullable Context context, @NotNull View.OnClickListener listener) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text_export, null, false);
        int missingId;
        // Leaves the block with the id of the first view that is not found.
        missingId:
        {
            missingId = R.id.ivDialogTextExportClose;
            ImageView ivDialogTextExportClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDialogTextExportClose);
            if (ivDialogTextExportClose == null) {
                break missingId;
            }
            missingId = R.id.ivDialogTextExportDoc;
            // The document icon, text icon, title icon and title text are only checked for
            // presence and are not kept.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivDialogTextExportDoc) == null) {
                break missingId;
            }
            missingId = R.id.ivDialogTextExportText;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivDialogTextExportText) == null) {
                break missingId;
            }
            missingId = R.id.ivTitle;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivTitle) == null) {
                break missingId;
            }
            missingId = R.id.lLDialogTextExportDoc;
            LinearLayout lLDialogTextExportDoc = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lLDialogTextExportDoc);
            if (lLDialogTextExportDoc == null) {
                break missingId;
            }
            missingId = R.id.lLDialogTextExportText;
            LinearLayout lLDialogTextExportText = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lLDialogTextExportText);
            if (lLDialogTextExportText == null) {
                break missingId;
            }
            missingId = R.id.tvDialogTextExportTitle;
            if ((RobotoBoldTextView) ViewBindings.findChildViewById(view, R.id.tvDialogTextExportTitle) == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;

            Dialog dialog = new CustomTransparentDialog(context, root);
            // getWindow() can return null, which the check covers. Gravity is set before show() so
            // the dialog first appears at the bottom.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }

            ivDialogTextExportClose.setOnClickListener(new DialogButtonClickListener(context, dialog, 7));

            lLDialogTextExportText.setOnClickListener(new DismissAndForwardClickListener(context, dialog, listener, 0));
            lLDialogTextExportDoc.setOnClickListener(new DismissAndForwardClickListener(context, dialog, listener, 1));

            dialog.show();
            return;
        }
        // Reached only through a break above. It reports the full resource name of the first view
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
