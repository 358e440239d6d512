/*
 * Shows a promotional subscription screen. onCreate binds thirteen views, fills the welcome and
 * tip texts, and looks up two products from BillingManager. It renders their prices through
 * showPricing when the base product is known, and schedules a delayed retry when either lookup
 * comes back empty. showPricing chooses between a plain-purchase layout and a free-trial layout,
 * depending on whether the promotional product yields an offer cycle description. onClick either
 * closes the screen or starts the purchase flow for the base product behind a loading dialog. The
 * purchase listener writes the VIP flag and product id to preferences; on success it also posts an
 * event, logs analytics and finishes.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.listener.BaseSheet;
import app.viewbinding.SettingsBinding;
import app.scanner.tools.ScannerPrefs;
import app.analytics.AnalyticsLogger;
import app.compat.EventPoster;
import app.dialog.DialogHelper;
import kotlin.text.StringsKt;
import app.billing.BillingManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import billing3.Offer;
import billing3.Product;
import billing3.PeriodUnit;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obsavel.qrscanner.widget.RobotoBoldTextView;
import com.obsavel.qrscanner.widget.RobotoMediumTextView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * 新用户促销订阅页
 */
@Route(path = "/app/SubscribeNewUserActivity")
public final class SubscribeNewUserActivity extends BaseSheet implements View.OnClickListener {

    /**
     * Assigned in onCreate only after every view is found. showPricing reads its views through it,
     * so showPricing must only be called after onCreate has assigned it.
     */
    public SettingsBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewRoot = getLayoutInflater().inflate(R.layout.activity_subscribe_new_user, null, false);
        // Tracks the id of the current lookup, so a break out of the labeled block leaves it
        // naming the first missing view, which the exception after the block reports.
        int missingId;
        // 逐个查找视图, 缺失时抛出异常
        missingView:
        {
            missingId = R.id.btnSubContinue;
            RelativeLayout btnSubContinue = (RelativeLayout) ViewBindings.findChildViewById(viewRoot, R.id.btnSubContinue);
            if (btnSubContinue == null) {
                break missingView;
            }
            missingId = R.id.iBtnSubClose;
            ImageButton iBtnSubClose = (ImageButton) ViewBindings.findChildViewById(viewRoot, R.id.iBtnSubClose);
            if (iBtnSubClose == null) {
                break missingView;
            }
            missingId = R.id.ivSubBg;
            ImageView ivSubBg = (ImageView) ViewBindings.findChildViewById(viewRoot, R.id.ivSubBg);
            if (ivSubBg == null) {
                break missingView;
            }
            missingId = R.id.ivSubVip;
            ImageView ivSubVip = (ImageView) ViewBindings.findChildViewById(viewRoot, R.id.ivSubVip);
            if (ivSubVip == null) {
                break missingView;
            }
            missingId = R.id.ivSubVipStart;
            ImageView ivSubVipStart = (ImageView) ViewBindings.findChildViewById(viewRoot, R.id.ivSubVipStart);
            if (ivSubVipStart == null) {
                break missingView;
            }
            missingId = R.id.tvSubCancelTips;
            RobotoRegularTextView tvSubCancelTips = (RobotoRegularTextView) ViewBindings.findChildViewById(viewRoot, R.id.tvSubCancelTips);
            if (tvSubCancelTips == null) {
                break missingView;
            }
            missingId = R.id.tvSubChooseDes;
            RobotoBoldTextView tvSubChooseDes = (RobotoBoldTextView) ViewBindings.findChildViewById(viewRoot, R.id.tvSubChooseDes);
            if (tvSubChooseDes == null) {
                break missingView;
            }
            missingId = R.id.tvSubChoosePrice;
            RobotoBoldTextView tvSubChoosePrice = (RobotoBoldTextView) ViewBindings.findChildViewById(viewRoot, R.id.tvSubChoosePrice);
            if (tvSubChoosePrice == null) {
                break missingView;
            }
            missingId = R.id.tvSubChoosePriceOld;
            RobotoBoldTextView tvSubChoosePriceOld = (RobotoBoldTextView) ViewBindings.findChildViewById(viewRoot, R.id.tvSubChoosePriceOld);
            if (tvSubChoosePriceOld == null) {
                break missingView;
            }
            missingId = R.id.tvSubContinue;
            RobotoMediumTextView tvSubContinue = (RobotoMediumTextView) ViewBindings.findChildViewById(viewRoot, R.id.tvSubContinue);
            if (tvSubContinue == null) {
                break missingView;
            }
            missingId = R.id.tvSubTips;
            RobotoRegularTextView tvSubTips = (RobotoRegularTextView) ViewBindings.findChildViewById(viewRoot, R.id.tvSubTips);
            if (tvSubTips == null) {
                break missingView;
            }
            missingId = R.id.tvSubVipDes;
            RobotoRegularTextView tvSubVipDes = (RobotoRegularTextView) ViewBindings.findChildViewById(viewRoot, R.id.tvSubVipDes);
            if (tvSubVipDes == null) {
                break missingView;
            }
            missingId = R.id.tvSubVipTitle;
            RobotoBoldTextView tvSubVipTitle = (RobotoBoldTextView) ViewBindings.findChildViewById(viewRoot, R.id.tvSubVipTitle);
            if (tvSubVipTitle == null) {
                break missingView;
            }
            // Built only after all thirteen lookups succeed. The cast assumes the inflated layout
            // root is a ConstraintLayout.
            binding = new SettingsBinding((ConstraintLayout) viewRoot, btnSubContinue, iBtnSubClose, ivSubBg, ivSubVip,
                    ivSubVipStart, tvSubCancelTips, tvSubChooseDes, tvSubChoosePrice, tvSubChoosePriceOld,
                    tvSubContinue, tvSubTips, tvSubVipDes, tvSubVipTitle);
            setContentView(binding.getRoot());

            // Runs ARouter field injection for this activity, which is registered under the route
            // path in its annotation.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

            // Clicks from this view and from headerBar both go to onClick. onClick acts only on
            // the close and continue ids and ignores any other view.
            binding.backButton.setOnClickListener(this);

            RobotoBoldTextView robotoBoldTextView = (RobotoBoldTextView) binding.eighthItem;
            String appWelcomeFormat = getResources().getString(R.string.str_welcome_to_app);
            Intrinsics.checkNotNullExpressionValue(appWelcomeFormat, "resources.getString(R.string.str_welcome_to_app)");
            Object[] appWelcomeFormatArray = new Object[]{getResources().getString(com.lornelio.ads.R.string.app_name)};
            // The welcome string is a format pattern whose single argument is the app name.
            String appWelcome = String.format(appWelcomeFormat, Arrays.copyOf(appWelcomeFormatArray, appWelcomeFormatArray.length));
            Intrinsics.checkNotNullExpressionValue(appWelcome, "format(format, *args)");
            robotoBoldTextView.setText(appWelcome);

            binding.titleText.setText(new StringBuilder().append('(')
                    .append(getResources().getString(R.string.str_vip_tips)).append(')')
                    .toString());

            // Kept in Kotlin reference holders rather than plain locals, so that these same
            // holders can be passed to the delayed callback below.
            Ref.ObjectRef<Product> old = new Ref.ObjectRef<>();
            Ref.ObjectRef<Product> shelf = new Ref.ObjectRef<>();
            old.element = BillingManager.getInstance().findProduct("scanner.month.2.99_3");
            // 促销方案的周期
            String cycle = "year";
            if (!StringsKt.contains("scanner.month.3.99_3", "year", false)) {
                if (StringsKt.contains("scanner.month.3.99_3", "month", false)) {
                    cycle = "month";
                } else if (StringsKt.contains("scanner.month.3.99_3", "week", false)) {
                    cycle = "week";
                } else {
                    cycle = "";
                }
            }
            // The promotional product is looked up only when its ID is non-empty and the base ID
            // contains the same cycle. Both IDs here contain month, so the lookup runs. An empty
            // cycle would match any string and so would not block the lookup.
            if ("scanner.month.3.99_3".length() > 0 && StringsKt.contains("scanner.month.2.99_3", cycle, false)) {
                shelf.element = BillingManager.getInstance().findProduct("scanner.month.3.99_3");
            }
            Product chart = old.element;
            if (chart != null) {
                // Prices are shown at once when the base product is already known, even if the
                // promotional product is still null.
                showPricing(chart, (Product) shelf.element);
            }
            // With the literals above, this condition reduces to the base product missing or the
            // promotional product missing. In either case a callback built from both holders and
            // this activity is handed to BillingManager to run after a delay.
            if (old.element == null || ("scanner.month.3.99_3".length() > 0
                    && StringsKt.contains("scanner.month.2.99_3", cycle, false) && shelf.element == null)) {
                BillingManager.getInstance().runAfterDelay(new com.applovin.impl.mediation.debugger.ui.common.PriceRefreshCallback(old, shelf, this));
            }
            binding.headerBar.setOnClickListener(this);
            AnalyticsLogger.getInstance(this).logEvent("新用户促销订阅页展示", "新用户促销订阅页展示");
            return;
        }
        String resourceName = viewRoot.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 展示订阅价格
     */
    public final void showPricing(Product old, Product shelf) {
        // A null base product leaves every view untouched.
        if (old != null) {
            Object sha;
            Offer offer;
            PeriodUnit cycleUnit;
            // The trial description comes from the promotional product's offer: its cycle unit
            // describes offer.cycleCount. A null product, offer or unit gives an empty string
            // instead.
            if (shelf != null && (offer = shelf.offer) != null && (cycleUnit = offer.cycleUnit) != null) {
                sha = cycleUnit.describe(offer.cycleCount);
            } else {
                sha = "";
            }
            // An empty description, whether from a missing link or returned by describe itself,
            // selects the plain-purchase layout. In that layout the trial label is hidden and the
            // no-ad purchase text is used.
            if (Intrinsics.areEqual(sha, "")) {
                ((RobotoBoldTextView) binding.secondItem).setVisibility(View.GONE);
                ((RobotoRegularTextView) binding.seventhItem).setText(R.string.str_no_ad_purchase);

                RobotoBoldTextView robotoBoldTextView = (RobotoBoldTextView) binding.thirdItem;
                String subId = "scanner.month.2.99_3";

                String str;
                // The period wording is chosen from the base product ID, testing year, then month,
                // then week. This ID contains month, so str_vip_month is used. With no match the
                // pattern is empty and the price line is empty too.
                if (StringsKt.contains(subId, "year", false)) {
                    str = getResources().getString(R.string.str_vip_year);
                    Intrinsics.checkNotNullExpressionValue(str, "mContext.resources.getSt…ng(R.string.str_vip_year)");
                } else if (StringsKt.contains(subId, "month", false)) {
                    str = getResources().getString(R.string.str_vip_month);
                    Intrinsics.checkNotNullExpressionValue(str, "mContext.resources.getSt…g(R.string.str_vip_month)");
                } else if (StringsKt.contains(subId, "week", false)) {
                    str = getResources().getString(R.string.str_vip_week);
                    Intrinsics.checkNotNullExpressionValue(str, "mContext.resources.getSt…ng(R.string.str_vip_week)");
                } else {
                    str = "";
                }
                Object[] arrayOfObjects = new Object[]{old.formattedPrice};
                // The chosen pattern receives the base product's formatted price as its only
                // argument.
                String parDesFormat = String.format(str, Arrays.copyOf(arrayOfObjects, arrayOfObjects.length));
                Intrinsics.checkNotNullExpressionValue(parDesFormat, "format(format, *args)");
                robotoBoldTextView.setText(parDesFormat);

                // The promotional price view is set explicitly in both cases. Repeated calls
                // therefore leave it matching the latest arguments: shown with the promotional
                // price, or hidden when there is none.
                if (shelf != null) {
                    ((RobotoBoldTextView) binding.fourthItem).setVisibility(View.VISIBLE);
                    ((RobotoBoldTextView) binding.fourthItem).setText(shelf.formattedPrice);
                } else {
                    ((RobotoBoldTextView) binding.fourthItem).setVisibility(View.GONE);
                }
            } else {
                ((RobotoBoldTextView) binding.secondItem).setVisibility(View.VISIBLE);
                ((RobotoRegularTextView) binding.seventhItem).setText(R.string.str_no_ad_free_trial);
                // Trial layout: the trial label becomes visible and the no-ad free-trial text is
                // used. The price line is built exactly as in the plain-purchase branch.
                RobotoBoldTextView robotoBoldTextView = (RobotoBoldTextView) binding.thirdItem;
                String subId = "scanner.month.2.99_3";

                String str;
                if (StringsKt.contains(subId, "year", false)) {
                    str = getResources().getString(R.string.str_vip_year);
                    Intrinsics.checkNotNullExpressionValue(str, "mContext.resources.getSt…ng(R.string.str_vip_year)");
                } else if (StringsKt.contains(subId, "month", false)) {
                    str = getResources().getString(R.string.str_vip_month);
                    Intrinsics.checkNotNullExpressionValue(str, "mContext.resources.getSt…g(R.string.str_vip_month)");
                } else if (StringsKt.contains(subId, "week", false)) {
                    str = getResources().getString(R.string.str_vip_week);
                    Intrinsics.checkNotNullExpressionValue(str, "mContext.resources.getSt…ng(R.string.str_vip_week)");
                } else {
                    str = "";
                }
                Object[] arrayOfObjects = new Object[]{old.formattedPrice};
                String parDesFormat = String.format(str, Arrays.copyOf(arrayOfObjects, arrayOfObjects.length));
                Intrinsics.checkNotNullExpressionValue(parDesFormat, "format(format, *args)");
                robotoBoldTextView.setText(parDesFormat);

                // The trial label is the free-trial pattern filled with the cycle description and
                // wrapped in parentheses.
                RobotoBoldTextView two = (RobotoBoldTextView) binding.secondItem;
                StringBuilder builder = new StringBuilder().append('(');
                String freeTrialFormat = getResources().getString(R.string.str_free_trial_model);
                Intrinsics.checkNotNullExpressionValue(freeTrialFormat, "resources.getString(R.string.str_free_trial_model)");
                Object[] freeTrialFormatArray = new Object[]{sha};
                String freeTrialText = String.format(freeTrialFormat, Arrays.copyOf(freeTrialFormatArray, freeTrialFormatArray.length));
                Intrinsics.checkNotNullExpressionValue(freeTrialText, "format(format, *args)");
                two.setText(builder.append(freeTrialText).append(')').toString());

                if (shelf != null) {
                    ((RobotoBoldTextView) binding.fourthItem).setVisibility(View.VISIBLE);
                    ((RobotoBoldTextView) binding.fourthItem).setText(shelf.formattedPrice);
                } else {
                    ((RobotoBoldTextView) binding.fourthItem).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(@Nullable View v) {
        // Boxed so that a null view can be told apart from any real id.
        Integer id = null;
        if (v != null) id = v.getId();
        // Every id other than the close button's enters this branch. Only the continue button acts
        // on it; other ids and a null view do nothing.
        if (id == null || id != R.id.iBtnSubClose) {
            if (id != null && id == R.id.btnSubContinue) {

                // The loading dialog is held in a final local so that both listener callbacks can
                // dismiss it.
                final Dialog dialog = DialogHelper.showLoadingDialog(DialogHelper.INSTANCE, this, null, null, false, false, 30);

                // All three events are logged on every tap, before the billing result is known.
                AnalyticsLogger.getInstance(this).logEvent("scanner.month.2.99_3点击购买", "scanner.month.2.99_3点击购买");
                AnalyticsLogger.getInstance(this).logEvent("新用户促销订阅页scanner.month.2.99_3点击购买", "新用户促销订阅页scanner.month.2.99_3点击购买");
                AnalyticsLogger.getInstance(this).logEvent("新用户促销订阅页点击购买", "新用户促销订阅页点击购买");

                // The purchase is launched only for the base product ID, and its outcome arrives
                // through the listener below.
                BillingManager.getInstance().launchBillingFlow(this, "scanner.month.2.99_3", new BillingManager.PurchaseListener() {
                    @Override
                    public void onError(@NotNull String sku) {
                        Intrinsics.checkNotNullParameter(sku, "sku");
                        Activity activity = SubscribeNewUserActivity.this;
                        // The dialog is dismissed only while the activity is not finishing and the
                        // dialog is still showing. The try block keeps a failing dismiss from
                        // skipping the preference writes after it.
                        if (activity != null
                                && !activity.isFinishing()
                                && dialog != null
                                && dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A failed purchase unconditionally clears the VIP flag and the stored
                        // product id, even if an earlier purchase had set them.
                        ScannerPrefs.putBoolean2(SubscribeNewUserActivity.this, "is_vip", false);
                        ScannerPrefs.putString2(SubscribeNewUserActivity.this, "google_product_id", "");
                    }

                    @Override
                    public void onPurchased(@Nullable String sku, @Nullable String orderId, long purchaseTimeMillis, @Nullable String purchaseToken) {
                        Activity activity = SubscribeNewUserActivity.this;
                        if (activity != null
                                && !activity.isFinishing()
                                && dialog != null
                                && dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The preferences are written before the event is posted and before
                        // finish. Anything that reacts to the event by reading these keys
                        // therefore sees the new values.
                        ScannerPrefs.putBoolean2(SubscribeNewUserActivity.this, "is_vip", true);
                        ScannerPrefs.putString2(SubscribeNewUserActivity.this, "google_product_id", "scanner.month.2.99_3");

                        EventPoster.postEvent(10001, null, 2, EventBus.getDefault());

                        AnalyticsLogger.getInstance(SubscribeNewUserActivity.this).logEvent("scanner.month.2.99_3购买成功", "scanner.month.2.99_3购买成功");
                        AnalyticsLogger.getInstance(SubscribeNewUserActivity.this).logEvent("新用户促销订阅页scanner.month.2.99_3购买成功", "新用户促销订阅页scanner.month.2.99_3购买成功");
                        AnalyticsLogger.getInstance(SubscribeNewUserActivity.this).logEvent("新用户促销订阅页购买成功", "新用户促销订阅页购买成功");

                        // The screen closes only on success. After an error the user stays on this
                        // screen and can tap continue again.
                        SubscribeNewUserActivity.this.finish();
                    }
                });
            }
        } else {
            // The close button only finishes; it changes no preference and logs no event.
            finish();
        }
    }

    public static final int $stable = 0;
}
