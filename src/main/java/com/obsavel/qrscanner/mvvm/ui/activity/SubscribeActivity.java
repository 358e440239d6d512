/*
 * Presents a subscription sheet with three selectable plan cards, a continue button that starts a
 * purchase, close and quit buttons, and a cancel-subscription text that opens the store's
 * subscription page. onCreate binds every layout view into a SubscribeBinding, injects router
 * extras and schedules a billing callback; onClick then handles selection, purchase and
 * cancellation. A purchase maps the selected card to a SKU, shows a loading dialog and calls
 * BillingManager, whose listener writes the "is_vip" and "google_product_id" preferences.
 * updateVipViews and CancelSubscriptionTask read that shared state, while bindPriceViews fills a
 * card's title, price and discount from Product data.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.AnalyticsLogger;
import app.billing.BillingManager;
import billing3.Offer;
import billing3.PeriodUnit;
import billing3.Product;
import app.compat.EventPoster;
import app.viewbinding.SubscribeBinding;
import app.dialog.DialogHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import tools.PriceFormatter;
import app.scanner.tools.ScannerPrefs;
import app.ui.listener.BaseSheet;
import app.ui.listener.DispatchingCallback;
import app.ui.listener.SubscribeTextHelper;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.button.MaterialButton;
import com.obsavel.qrscanner.widget.RobotoBoldTextView;
import com.obsavel.qrscanner.widget.RobotoMediumTextView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@Route(path = "/app/SubscribeActivity")
public final class SubscribeActivity extends BaseSheet implements View.OnClickListener {
    /**
     * Set to 0 in the static block and never reassigned, since it is final; the purchase listener
     * reads it into a local after a successful purchase.
     */
    public static final int defaultIndex;
    /**
     * Filled from the intent extra "vipShowType" when onCreate calls ARouter inject. Without that
     * extra, the field keeps its current value, which is 0 unless something set it earlier.
     */
    @Autowired
    public int vipShowType;
    /**
     * Holds every bound view. It stays null until onCreate finishes binding, and each read below
     * checks for null and throws an uninitialized-property exception, so no method here may touch
     * views before onCreate has succeeded.
     */
    public SubscribeBinding binding;
    public boolean subscribing;

    static {
        defaultIndex = 0;
    }

    /* Shows the success state to VIP users and the plan choices to everyone else. */
    public final void updateVipViews() {
        // The VIP flag comes from preferences with false as the fallback, so a missing key shows
        // the plan choices. The purchase listener and onError write this same key.
        if (ScannerPrefs.getBooleanOrDefault(this, "is_vip", false, 4)) {
            // Every view access repeats this guard: a null binding means onCreate has not bound
            // the views yet, and the helper always throws, so the null assignment after it is
            // never reached.
            SubscribeBinding subscribeBinding = this.binding;
            if (subscribeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding = null;
            }
            // In the VIP state the three plan cards, the continue button, the three badge labels,
            // the cancel tips and the separator are hidden. The success panel and the quit button
            // are then shown further down.
            subscribeBinding.clSubChoose01.setVisibility(View.GONE);
            SubscribeBinding subscribeBinding2 = this.binding;
            if (subscribeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding2 = null;
            }
            subscribeBinding2.clSubChoose02.setVisibility(View.GONE);
            SubscribeBinding subscribeBinding3 = this.binding;
            if (subscribeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding3 = null;
            }
            subscribeBinding3.clSubChoose03.setVisibility(View.GONE);
            SubscribeBinding subscribeBinding4 = this.binding;
            if (subscribeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding4 = null;
            }
            subscribeBinding4.btnSubContinue.setVisibility(View.GONE);
            SubscribeBinding subscribeBinding5 = this.binding;
            if (subscribeBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding5 = null;
            }
            subscribeBinding5.tvSubChooseBest01.setVisibility(View.GONE);
            SubscribeBinding subscribeBinding6 = this.binding;
            if (subscribeBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding6 = null;
            }
            subscribeBinding6.tvSubChooseBest02.setVisibility(View.GONE);
            SubscribeBinding subscribeBinding7 = this.binding;
            if (subscribeBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding7 = null;
            }
            subscribeBinding7.tvSubChooseBest03.setVisibility(View.GONE);
            SubscribeBinding subscribeBinding8 = this.binding;
            if (subscribeBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding8 = null;
            }
            subscribeBinding8.tvSubCancelTips.setVisibility(View.GONE);
            SubscribeBinding subscribeBinding9 = this.binding;
            if (subscribeBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding9 = null;
            }
            subscribeBinding9.separatorView.setVisibility(View.GONE);
            SubscribeBinding subscribeBinding10 = this.binding;
            if (subscribeBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding10 = null;
            }
            subscribeBinding10.clSubSuccess.setVisibility(View.VISIBLE);
            SubscribeBinding subscribeBinding11 = this.binding;
            if (subscribeBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding11 = null;
            }
            subscribeBinding11.btnSubQuit.setVisibility(View.VISIBLE);
            return;
        }
        // The non-VIP branch only restores the continue button and hides the success panel and
        // quit button. It leaves the plan cards, badges, tips and separator at whatever visibility
        // they already have.
        SubscribeBinding subscribeBinding12 = this.binding;
        if (subscribeBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            subscribeBinding12 = null;
        }
        subscribeBinding12.btnSubContinue.setVisibility(View.VISIBLE);
        SubscribeBinding subscribeBinding13 = this.binding;
        if (subscribeBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            subscribeBinding13 = null;
        }
        subscribeBinding13.clSubSuccess.setVisibility(View.GONE);
        SubscribeBinding subscribeBinding14 = this.binding;
        if (subscribeBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            subscribeBinding14 = null;
        }
        subscribeBinding14.btnSubQuit.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached; it only becomes the content view after every
        // child below has been found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_subscribe, null, false);
        // Declared outside the labeled block so that the throw after it can still read the last ID
        // that was tried.
        int id;
        // Binds every view of the layout; the first missing one aborts with its resource name.
        bindViews:
        {
            // Each result is cast to the type the code expects. A view with this ID but a
            // different class throws ClassCastException here, not the missing-view exception.
            id = R.id.btnSubContinue;
            RelativeLayout btnSubContinue = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSubContinue == null) {
                break bindViews;
            }
            id = R.id.btnSubQuit;
            MaterialButton btnSubQuit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubQuit == null) {
                break bindViews;
            }
            id = R.id.clSubChoose01;
            ConstraintLayout clSubChoose01 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSubChoose01 == null) {
                break bindViews;
            }
            id = R.id.clSubChoose02;
            ConstraintLayout clSubChoose02 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSubChoose02 == null) {
                break bindViews;
            }
            id = R.id.clSubChoose03;
            ConstraintLayout clSubChoose03 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSubChoose03 == null) {
                break bindViews;
            }
            id = R.id.clSubSuccess;
            ConstraintLayout clSubSuccess = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSubSuccess == null) {
                break bindViews;
            }
            id = R.id.iBtnSubClose;
            ImageButton iBtnSubClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (iBtnSubClose == null) {
                break bindViews;
            }
            id = R.id.ivSubBg;
            ImageView ivSubBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubBg == null) {
                break bindViews;
            }
            id = R.id.ivSubTitle;
            ImageView ivSubTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubTitle == null) {
                break bindViews;
            }
            id = R.id.ivSubVip;
            ImageView ivSubVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubVip == null) {
                break bindViews;
            }
            id = R.id.ivSubVipDes;
            ImageView ivSubVipDes = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubVipDes == null) {
                break bindViews;
            }
            id = R.id.ivSubVipDes02;
            ImageView ivSubVipDes02 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubVipDes02 == null) {
                break bindViews;
            }
            id = R.id.ivSubVipDes03;
            ImageView ivSubVipDes03 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubVipDes03 == null) {
                break bindViews;
            }
            id = R.id.ivSubVipDes04;
            ImageView ivSubVipDes04 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubVipDes04 == null) {
                break bindViews;
            }
            id = R.id.llTips;
            LinearLayout llTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTips == null) {
                break bindViews;
            }
            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break bindViews;
            }
            id = R.id.tvCancelSubscribe;
            RobotoRegularTextView tvCancelSubscribe = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancelSubscribe == null) {
                break bindViews;
            }
            id = R.id.tvSubCancelTips;
            RobotoRegularTextView tvSubCancelTips = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubCancelTips == null) {
                break bindViews;
            }
            id = R.id.tvSubChooseBest01;
            RobotoRegularTextView tvSubChooseBest01 = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubChooseBest01 == null) {
                break bindViews;
            }
            id = R.id.tvSubChooseBest02;
            RobotoRegularTextView tvSubChooseBest02 = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubChooseBest02 == null) {
                break bindViews;
            }
            id = R.id.tvSubChooseBest03;
            RobotoRegularTextView tvSubChooseBest03 = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubChooseBest03 == null) {
                break bindViews;
            }
            id = R.id.tvSubChooseDes01;
            RobotoRegularTextView tvSubChooseDes01 = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubChooseDes01 == null) {
                break bindViews;
            }
            id = R.id.tvSubChooseDes02;
            RobotoRegularTextView tvSubChooseDes02 = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubChooseDes02 == null) {
                break bindViews;
            }
            id = R.id.tvSubChooseDes03;
            RobotoRegularTextView tvSubChooseDes03 = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubChooseDes03 == null) {
                break bindViews;
            }
            id = R.id.tvSubChooseTitle01;
            RobotoBoldTextView tvSubChooseTitle01 = (RobotoBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubChooseTitle01 == null) {
                break bindViews;
            }
            id = R.id.tvSubChooseTitle02;
            RobotoBoldTextView tvSubChooseTitle02 = (RobotoBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubChooseTitle02 == null) {
                break bindViews;
            }
            id = R.id.tvSubChooseTitle03;
            RobotoBoldTextView tvSubChooseTitle03 = (RobotoBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubChooseTitle03 == null) {
                break bindViews;
            }
            id = R.id.tvSubContinue;
            RobotoMediumTextView tvSubContinue = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubContinue == null) {
                break bindViews;
            }
            id = R.id.tvSubSuccess;
            RobotoBoldTextView tvSubSuccess = (RobotoBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubSuccess == null) {
                break bindViews;
            }
            id = R.id.tvSubTips;
            RobotoRegularTextView tvSubTips = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTips == null) {
                break bindViews;
            }
            id = R.id.tvSubVipDes;
            RobotoMediumTextView tvSubVipDes = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubVipDes == null) {
                break bindViews;
            }
            id = R.id.tvSubVipDes02;
            RobotoMediumTextView tvSubVipDes02 = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubVipDes02 == null) {
                break bindViews;
            }
            id = R.id.tvSubVipDes03;
            RobotoMediumTextView tvSubVipDes03 = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubVipDes03 == null) {
                break bindViews;
            }
            id = R.id.tvSubVipDes04;
            RobotoMediumTextView tvSubVipDes04 = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubVipDes04 == null) {
                break bindViews;
            }
            // The layout's root view must itself be a ConstraintLayout, or this cast throws.
            ConstraintLayout root = (ConstraintLayout) rootView;
            // The arguments are positional, so their order must match the SubscribeBinding
            // constructor exactly. Swapping two views of the same type would still compile but
            // bind the wrong widgets.
            this.binding = new SubscribeBinding(root, btnSubContinue, btnSubQuit, clSubChoose01,
                    clSubChoose02, clSubChoose03, clSubSuccess, iBtnSubClose,
                    ivSubBg, ivSubTitle, ivSubVip, ivSubVipDes, ivSubVipDes02,
                    ivSubVipDes03, ivSubVipDes04, llTips, separatorView, tvCancelSubscribe,
                    tvSubCancelTips, tvSubChooseBest01, tvSubChooseBest02, tvSubChooseBest03, tvSubChooseDes01,
                    tvSubChooseDes02, tvSubChooseDes03, tvSubChooseTitle01, tvSubChooseTitle02, tvSubChooseTitle03,
                    tvSubContinue, tvSubSuccess, tvSubTips, tvSubVipDes, tvSubVipDes02,
                    tvSubVipDes03, tvSubVipDes04);
            // The content view is set and binding is non-null before injection and the delayed
            // billing call run.
            setContentView(root);
            // Fills vipShowType from the intent through SubscribeActivity$$ARouter$$Autowired.
            ARouter.getInstance().inject(this);
            // Passes a DispatchingCallback built with this activity to
            // BillingManager.runAfterDelay. This is the last setup step, and it is skipped along
            // with everything else when a view is missing.
            BillingManager.getInstance().runAfterDelay(new DispatchingCallback(this));
            return;
        }
        // Reached only through a break, so id holds the resource that was not found.
        // getResourceName turns it into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(@Nullable View view) {
        // A null view gives a null ID, which matches no branch below, so the click is ignored.
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        // The close icon and, further down, the quit button both only finish the activity; neither
        // writes any state.
        if (viewId != null && viewId.intValue() == R.id.iBtnSubClose) {
            finish();
            return;
        }
        // Clicking a card that is already selected changes nothing. Otherwise the other two cards
        // are deselected and this one is selected, so clicks leave only this card selected among
        // the three.
        if (viewId != null && viewId.intValue() == R.id.clSubChoose01) {
            if (view.isSelected()) {
                return;
            }
            SubscribeBinding subscribeBinding5 = this.binding;
            if (subscribeBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding5 = null;
            }
            subscribeBinding5.clSubChoose02.setSelected(false);
            SubscribeBinding subscribeBinding6 = this.binding;
            if (subscribeBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding6 = null;
            }
            subscribeBinding6.clSubChoose03.setSelected(false);
            view.setSelected(true);
            SubscribeBinding subscribeBinding7 = this.binding;
            if (subscribeBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding7 = null;
            }
            CharSequence text = subscribeBinding7.tvSubChooseDes01.getText();
            // The continue label depends on this card's description. When
            // SubscribeTextHelper.containsResourceText matches it against R.string.str_vip_tips,
            // the button shows the free-trial text; otherwise it shows the plain continue text.
            if (SubscribeTextHelper.containsResourceText(text, "binding.tvSubChooseDes01.text", this, R.string.str_vip_tips, "resources.getString(R.string.str_vip_tips)", text, false, 2)) {
                SubscribeBinding subscribeBinding8 = this.binding;
                if (subscribeBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    subscribeBinding8 = null;
                }
                subscribeBinding8.tvSubContinue.setText(R.string.str_free_trial);
                return;
            }
            SubscribeBinding subscribeBinding9 = this.binding;
            if (subscribeBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding9 = null;
            }
            subscribeBinding9.tvSubContinue.setText(R.string.str_vip_subscribe_continue);
            return;
        }
        // Same selection and label logic as the first card, applied to the second card and its own
        // description view.
        if (viewId != null && viewId.intValue() == R.id.clSubChoose02) {
            if (view.isSelected()) {
                return;
            }
            SubscribeBinding subscribeBinding10 = this.binding;
            if (subscribeBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding10 = null;
            }
            subscribeBinding10.clSubChoose01.setSelected(false);
            SubscribeBinding subscribeBinding11 = this.binding;
            if (subscribeBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding11 = null;
            }
            subscribeBinding11.clSubChoose03.setSelected(false);
            view.setSelected(true);
            SubscribeBinding subscribeBinding12 = this.binding;
            if (subscribeBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding12 = null;
            }
            CharSequence text2 = subscribeBinding12.tvSubChooseDes02.getText();
            if (SubscribeTextHelper.containsResourceText(text2, "binding.tvSubChooseDes02.text", this, R.string.str_vip_tips, "resources.getString(R.string.str_vip_tips)", text2, false, 2)) {
                SubscribeBinding subscribeBinding13 = this.binding;
                if (subscribeBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    subscribeBinding13 = null;
                }
                subscribeBinding13.tvSubContinue.setText(R.string.str_free_trial);
                return;
            }
            SubscribeBinding subscribeBinding14 = this.binding;
            if (subscribeBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding14 = null;
            }
            subscribeBinding14.tvSubContinue.setText(R.string.str_vip_subscribe_continue);
            return;
        }
        // Same logic for the third card. The continue branch later learns which card was chosen
        // only by reading isSelected on the cards.
        if (viewId != null && viewId.intValue() == R.id.clSubChoose03) {
            if (view.isSelected()) {
                return;
            }
            SubscribeBinding subscribeBinding15 = this.binding;
            if (subscribeBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding15 = null;
            }
            subscribeBinding15.clSubChoose01.setSelected(false);
            SubscribeBinding subscribeBinding16 = this.binding;
            if (subscribeBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding16 = null;
            }
            subscribeBinding16.clSubChoose02.setSelected(false);
            view.setSelected(true);
            SubscribeBinding subscribeBinding17 = this.binding;
            if (subscribeBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding17 = null;
            }
            CharSequence text3 = subscribeBinding17.tvSubChooseDes03.getText();
            if (SubscribeTextHelper.containsResourceText(text3, "binding.tvSubChooseDes03.text", this, R.string.str_vip_tips, "resources.getString(R.string.str_vip_tips)", text3, false, 2)) {
                SubscribeBinding subscribeBinding18 = this.binding;
                if (subscribeBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    subscribeBinding18 = null;
                }
                subscribeBinding18.tvSubContinue.setText(R.string.str_free_trial);
                return;
            }
            SubscribeBinding subscribeBinding19 = this.binding;
            if (subscribeBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding19 = null;
            }
            subscribeBinding19.tvSubContinue.setText(R.string.str_vip_subscribe_continue);
            return;
        }
        // The quit button, which updateVipViews shows only in the VIP state, closes the sheet just
        // as the close icon does.
        if (viewId != null && viewId.intValue() == R.id.btnSubQuit) {
            finish();
        } else if (viewId != null && viewId.intValue() == R.id.btnSubContinue) {
            // The loading dialog is shown before the SKU is chosen, and both purchase callbacks
            // dismiss it. It is captured as a final local so the anonymous listener can reach it.
            final Dialog loadingDialog = DialogHelper.showLoadingDialog(DialogHelper.INSTANCE, this, null, null, false, false, 30);
            SubscribeBinding subscribeBinding20 = this.binding;
            if (subscribeBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subscribeBinding20 = null;
            }
            // The SKU follows the selected card: card 2 gives the weekly SKU, card 3 gives an
            // empty string, and card 1 or no selection falls through to the monthly SKU. For
            // example, with no card selected both checks fail and skuId is "scanner.month.2.99_3".
            final String skuId;
            if (subscribeBinding20.clSubChoose02.isSelected()) {
                skuId = "scanner.week.0.99";
            } else {
                SubscribeBinding subscribeBinding21 = this.binding;
                if (subscribeBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    subscribeBinding21 = null;
                }
                skuId = subscribeBinding21.clSubChoose03.isSelected() ? "" : "scanner.month.2.99_3";
            }
            // Three analytics events are logged per click, each using the same text as name and
            // value: one keyed by the SKU, one with a fixed prefix plus the SKU, and one with the
            // fixed text alone.
            AnalyticsLogger.getInstance(this).logEvent(skuId + "点击购买", skuId + "点击购买");
            AnalyticsLogger.getInstance(this).logEvent("正常订阅页" + skuId + "点击购买", "正常订阅页" + skuId + "点击购买");
            AnalyticsLogger.getInstance(this).logEvent("正常订阅页点击购买", "正常订阅页点击购买");
            // The listener is an anonymous inner class that holds the activity, the dialog and
            // skuId. Each callback logs or checks its input, dismisses the dialog and then writes
            // the VIP preferences.
            BillingManager.getInstance().launchBillingFlow(this, skuId, new BillingManager.PurchaseListener() {
                @Override
                public void onPurchased(@Nullable String productId, @Nullable String originalJson, long amount, @Nullable String packageName) {
                    AnalyticsLogger.getInstance(SubscribeActivity.this).logEvent(skuId + "购买成功", skuId + "购买成功");
                    AnalyticsLogger.getInstance(SubscribeActivity.this).logEvent("正常点阅页" + skuId + "购买成功", "正常点阅页" + skuId + "购买成功");
                    AnalyticsLogger.getInstance(SubscribeActivity.this).logEvent("正常点阅页购买成功", "正常点阅页购买成功");
                    Activity activity = SubscribeActivity.this;
                    // The dialog is dismissed only while the activity is not finishing and the
                    // dialog is still showing. Errors from dismiss are printed rather than
                    // rethrown, so the preference writes below still run.
                    if (activity != null && !activity.isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                        try {
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // updateVipViews and CancelSubscriptionTask later read these two preferences;
                    // the product ID becomes the sku parameter of the store URL.
                    ScannerPrefs.putBoolean2(SubscribeActivity.this, "is_vip", true);
                    SubscribeActivity subscribeActivity = SubscribeActivity.this;
                    // skuId is a final local assigned a string literal on every path above, so
                    // this check passes; it only guards the putString2 call.
                    Intrinsics.checkNotNullExpressionValue(skuId, "skuId");
                    ScannerPrefs.putString2(subscribeActivity, "google_product_id", skuId);
                    // Subscribers on the default EventBus are notified through EventPoster before
                    // this screen updates itself.
                    EventPoster.postEvent(10001, null, 2, EventBus.getDefault());
                    int index = SubscribeActivity.defaultIndex;
                    // Re-reads the flag just written, so the VIP branch runs and the success panel
                    // replaces the plan cards.
                    SubscribeActivity.this.updateVipViews();
                }

                @Override
                public void onError(@NotNull String sku) {
                    // Rejects a null SKU from the billing manager before any state is touched.
                    Intrinsics.checkNotNullParameter(sku, "sku");
                    Activity activity = SubscribeActivity.this;
                    if (activity != null && !activity.isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                        try {
                            // Uses the same guarded dismissal as on success, so a failed flow also
                            // closes the dialog while the activity is still running.
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Any error clears both preferences. A user who was VIP is then treated as
                    // non-VIP, and the cancel link falls back to the generic store URL until a
                    // later purchase succeeds.
                    ScannerPrefs.putBoolean2(SubscribeActivity.this, "is_vip", false);
                    ScannerPrefs.putString2(SubscribeActivity.this, "google_product_id", "");
                }
            });
        } else if (viewId != null && viewId.intValue() == R.id.tvCancelSubscribe) {
            // Opens the Play Store subscription page from the activity's lifecycle scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CancelSubscriptionTask(null));
        }
    }

    /**
     * The coroutine body for the cancel-subscription click. As a non-static inner class, it reads
     * preferences and starts the store intent through the enclosing activity. Its body has no
     * suspension point, so it runs to completion in one step.
     */
    @DebugMetadata(c = "com.obsavel.qrscanner.mvvm.ui.activity.SubscribeActivity$onClick$2", f = "SubscribeActivity.kt", l = {}, m = "invokeSuspend")
    final class CancelSubscriptionTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // Arity 2 matches Function2's two parameters, the scope and the continuation.
        CancelSubscriptionTask(Continuation<? super CancelSubscriptionTask> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        @NotNull
        public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new CancelSubscriptionTask((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            CancelSubscriptionTask task = new CancelSubscriptionTask((Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        @Nullable
        public final Object invokeSuspend(@NotNull Object obj) {
            String str;
            // Rethrows if the incoming result carries a failure, before doing any work.
            ResultKt.throwOnFailure(obj);
            // VIP users get a link to their stored product, and others get the general
            // subscriptions page; each path logs its own analytics event first.
            if (ScannerPrefs.getBooleanOrDefault(SubscribeActivity.this, "is_vip", false, 4)) {
                AnalyticsLogger.getInstance(SubscribeActivity.this).logEvent("取消订阅_取消订阅_GP订阅_VIP", "取消订阅_取消订阅_GP订阅_VIP");
                // Example: a stored product ID of "scanner.week.0.99" puts sku=scanner.week.0.99
                // in the query, followed by package= and the app's package name.
                str = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", ScannerPrefs.getString2(SubscribeActivity.this, "google_product_id"), SubscribeActivity.this.getApplicationContext().getPackageName());
            } else {
                AnalyticsLogger.getInstance(SubscribeActivity.this).logEvent("取消订阅_取消订阅_GP订阅_非VIP", "取消订阅_取消订阅_GP订阅_非VIP");
                // Without the VIP flag the page opens with neither sku nor package parameters.
                str = "https://play.google.com/store/account/subscriptions";
            }
            // Logs the chosen URL at debug level under the "dev" tag.
            Log.d("dev", "url = " + str);
            // A plain ACTION_VIEW intent on the URL lets the system choose an app that can open
            // the link.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            SubscribeActivity.this.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    /**
     * Fills one card's title, price and discount views from a Product and, for a discounted card,
     * from a baseProduct whose price is struck through. Passing the same view as discountView and
     * targetDiscountView selects the discounted layout; different views give price text only and
     * leave discountView untouched.
     */
    public final void bindPriceViews(Product product, Product baseProduct, TextView discountView, TextView targetDiscountView, TextView titleView, TextView priceView, String sku) {
        // A null product leaves every view unchanged.
        if (product != null) {
            Offer offer = product.offer;
            String title = "";
            PeriodUnit cycleUnit;
            Object days;
            // days holds cycleUnit.toDays(cycleCount) from the product's offer, or "" when there
            // is no offer or no cycle unit. An empty value selects the no-trial branch below.
            if (offer != null && (cycleUnit = offer.cycleUnit) != null) {
                days = cycleUnit.toDays(offer.cycleCount);
            } else {
                days = "";
            }
            if (Intrinsics.areEqual(days, "")) {
                // With no trial, the title comes from the SKU text, checked for year, then month,
                // then week. For example, "scanner.week.0.99" matches only week, and a SKU
                // containing none of the three leaves the title empty.
                if (StringsKt.contains(sku, "year", false)) {
                    title = getResources().getString(R.string.string_vip_year);
                    Intrinsics.checkNotNullExpressionValue(title, "mContext.resources.getSt\u2026R.string.string_vip_year)");
                } else if (StringsKt.contains(sku, "month", false)) {
                    title = getResources().getString(R.string.string_vip_month);
                    Intrinsics.checkNotNullExpressionValue(title, "mContext.resources.getSt\u2026.string.string_vip_month)");
                } else if (StringsKt.contains(sku, "week", false)) {
                    title = getResources().getString(R.string.string_vip_week);
                    Intrinsics.checkNotNullExpressionValue(title, "mContext.resources.getSt\u2026R.string.string_vip_week)");
                }
                titleView.setText(title);
                // The views are compared with equals, which for views means identity unless a
                // subclass overrides it.
                if (Intrinsics.areEqual(discountView, targetDiscountView)) {
                    // Without a baseProduct, this case sets only the title and leaves priceView
                    // and discountView as they were.
                    if (baseProduct != null) {
                        String basePrice = baseProduct.formattedPrice;
                        String format = String.format(PriceFormatter.getPriceFormat(this, sku), Arrays.copyOf(new Object[]{product.formattedPrice}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        // The base price comes first, then the formatted price, so indexOf finds
                        // it at 0. For example, base "$4.00" gives a strikethrough over indices 0
                        // to 5.
                        String priceText = basePrice + " " + format;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(priceText);
                        StrikethroughSpan span = new StrikethroughSpan();
                        int start = StringsKt.indexOf(priceText, baseProduct.formattedPrice, 0, false);
                        int end = StringsKt.indexOf(priceText, baseProduct.formattedPrice, 0, false);
                        spannableStringBuilder.setSpan(span, start, baseProduct.formattedPrice.length() + end, 18);
                        priceView.setText(spannableStringBuilder);
                        try {
                            // The discount is (base - price) / base * 100, truncated toward zero
                            // by the int cast. If parseAmount yields 4.0 and 2.99, the result is
                            // 25.25 and the text is "-25%". A parse failure is printed and leaves
                            // discountView unchanged.
                            discountView.setText("-" + (int) ((PriceFormatter.parseAmount(baseProduct.formattedPrice) - PriceFormatter.parseAmount(product.formattedPrice)) / PriceFormatter.parseAmount(baseProduct.formattedPrice) * 100) + "%");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Without the shared discount view, the card shows only the SKU-formatted
                    // price, with no strikethrough and no discount text.
                    String format = String.format(PriceFormatter.getPriceFormat(this, sku), Arrays.copyOf(new Object[]{product.formattedPrice}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    priceView.setText(format);
                }
            } else {
                // With a trial, days is the single argument of str_free_trial_model for the title,
                // and the price line comes from str_after_trial instead of the SKU price format.
                String string = getResources().getString(R.string.str_free_trial_model);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.str_free_trial_model)");
                String format2 = String.format(string, Arrays.copyOf(new Object[]{days}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                titleView.setText(format2);
                if (Intrinsics.areEqual(discountView, targetDiscountView)) {
                    if (baseProduct != null) {
                        String string5 = getResources().getString(R.string.str_after_trial);
                        Intrinsics.checkNotNullExpressionValue(string5, "resources.getString(R.string.str_after_trial)");
                        // str_after_trial receives three values: the price text PriceFormatter
                        // gives for the monthly SKU, the base price, and then this product's
                        // price.
                        String format4 = String.format(string5,
                                Arrays.copyOf(new Object[]{PriceFormatter.getPriceText(this, "scanner.month.2.99_3"), baseProduct.formattedPrice, product.formattedPrice}, 3));
                        Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
                        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(format4);
                        StrikethroughSpan span2 = new StrikethroughSpan();
                        // indexOf finds the first occurrence of the base price in the formatted
                        // text. If the first argument contains the same text, the strikethrough
                        // lands there instead.
                        int start2 = StringsKt.indexOf(format4, baseProduct.formattedPrice, 0, false);
                        int end2 = StringsKt.indexOf(format4, baseProduct.formattedPrice, 0, false);
                        spannableStringBuilder2.setSpan(span2, start2, baseProduct.formattedPrice.length() + end2, 18);
                        priceView.setText(spannableStringBuilder2);
                        try {
                            // Uses the same truncated percentage as the no-trial case, computed
                            // from the same two formatted prices.
                            discountView.setText("-" + (int) ((PriceFormatter.parseAmount(baseProduct.formattedPrice) - PriceFormatter.parseAmount(product.formattedPrice)) / PriceFormatter.parseAmount(baseProduct.formattedPrice) * 100) + "%");
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } else {
                    // For a trial card without the shared discount view, the three arguments are a
                    // period word, an empty string and this product's price.
                    String string3 = getResources().getString(R.string.str_after_trial);
                    Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.str_after_trial)");
                    Object[] args = new Object[3];
                    String period;
                    // The period is tested against the fixed monthly SKU, not the sku parameter.
                    // That SKU contains "month" but not "year", so str_month is always chosen
                    // here.
                    if (StringsKt.contains("scanner.month.2.99_3", "year", false)) {
                        period = getResources().getString(R.string.str_year);
                        Intrinsics.checkNotNullExpressionValue(period, "mContext.resources.getString(R.string.str_year)");
                    } else if (StringsKt.contains("scanner.month.2.99_3", "month", false)) {
                        period = getResources().getString(R.string.str_month);
                        Intrinsics.checkNotNullExpressionValue(period, "mContext.resources.getString(R.string.str_month)");
                    } else if (StringsKt.contains("scanner.month.2.99_3", "week", false)) {
                        period = getResources().getString(R.string.str_week);
                        Intrinsics.checkNotNullExpressionValue(period, "mContext.resources.getString(R.string.str_week)");
                    } else {
                        period = "";
                    }
                    args[0] = period;
                    args[1] = "";
                    args[2] = product.formattedPrice;
                    String format3 = String.format(string3, Arrays.copyOf(args, 3));
                    Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                    priceView.setText(format3);
                }
            }
        }
    }
}
