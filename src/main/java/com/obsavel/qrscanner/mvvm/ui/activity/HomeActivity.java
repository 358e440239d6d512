/*
 * Home screen of the scanner app. It inflates its layout, checks every required view, wraps them
 * in a SettingsBinding, and sends taps on the buttons and feature tiles to other screens through
 * ARouter, logging an analytics event for each tile. onCreate also does the following: it starts
 * ad loading through MainViewModel, loads a banner with one delayed retry, and may show an
 * app-open ad when launched from startup. It shows a one-time guide dialog and requests the
 * translation language list if none is loaded. The activity is registered with EventBus from
 * onCreate to onDestroy, so HistoryChangedEvent can reload the banner or rerun the billing call.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.analytics.AnalyticsLogger;
import app.billing.BillingManager;
import app.callbacks.ActionDispatcher;
import app.dialog.CustomDialog;
import app.dialog.DialogButtonClickListener;
import app.scanner.tools.ScannerPrefs;
import app.scanner.tools.TranslateLanguages;
import app.ui.listener.BaseSheet;
import app.viewbinding.SettingsBinding;
import viewmodel.LanguageViewModel;
import app.viewmodel.MainViewModel;
import ads.AppOpenAdHolder;
import ads.dispatch.AdTask;
import adcache.AdCacheItem;
import kotlin.Lazy;
import event.HistoryChangedEvent;
import androidx.viewbinding.ViewBindings;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obsavel.qrscanner.mvvm.model.bean.ShowReward;
import com.obsavel.qrscanner.mvvm.model.bean.TranslateLangData;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@Route(path = "/app/HomeActivity")
public final class HomeActivity extends BaseSheet implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    /**
     * ARouter.inject in onCreate copies the intent extra of the same name into this field. The
     * saved-state value replaces it when the activity is recreated. A true value is one of the
     * conditions for showing the app-open ad.
     */
    @Autowired
    public boolean isLaunchEnter;
    /**
     * Assigned once in onCreate, and only after every required view has been found. The accesses
     * inside onCreate check it and throw an uninitialized-property exception if it is null.
     */
    public SettingsBinding binding;
    @NotNull
    public final Lazy homeViewModel$delegate;
    @NotNull
    public final Lazy languageViewModel$delegate;

    /**
     * Only builds the two lazy delegates. The lambdas defer getViewModelStore and the factory
     * until first use, because the activity is not yet attached while its constructor runs.
     */
    public HomeActivity() {
        this.homeViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        new ShowReward();
        this.languageViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LanguageViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
    }

    /**
     * Matches the view id through nested checks. Settings and VIP open their screens without
     * logging. Each of the six feature tiles logs an analytics event, using the event name as its
     * value too, and opens its route. Scan and OCR both open /app/MainActivity and differ only in
     * enterType, 20000 versus 20001. Beautify opens /app/CreateCodeActivity with isBeautify set to
     * true.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(@Nullable View view) {
        // Boxing the id lets a null view pass every comparison as "no match" instead of throwing.
        // A null view or an unknown id therefore reaches the bare return and does nothing.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.iBtnSetting) {
            if (valueOf == null || valueOf.intValue() != R.id.iBtnVip) {
                if (valueOf == null || valueOf.intValue() != R.id.lLHomeOptScanCode) {
                    if (valueOf == null || valueOf.intValue() != R.id.lLHomeOptCreateCode) {
                        if (valueOf == null || valueOf.intValue() != R.id.lLHomeOptBeautifyCode) {
                            if (valueOf == null || valueOf.intValue() != R.id.lLHomeOptOcr) {
                                if (valueOf == null || valueOf.intValue() != R.id.lLHomeOptTranslate) {
                                    if (valueOf != null && valueOf.intValue() == R.id.lLHomeOptHistory) {
                                        AnalyticsLogger.getInstance(this).logEvent("应用页点击历史", "应用页点击历史");
                                        ARouter.getInstance().build("/app/CodeHistoryActivity").navigation();
                                        return;
                                    }
                                    return;
                                }
                                AnalyticsLogger.getInstance(this).logEvent("应用页点击翻译", "应用页点击翻译");
                                ARouter.getInstance().build("/app/TextTranslateActivity").navigation();
                                return;
                            }
                            AnalyticsLogger.getInstance(this).logEvent("应用页点击识字", "应用页点击识字");
                            ARouter.getInstance().build("/app/MainActivity").withInt("enterType", 20001).navigation();
                            return;
                        }
                        AnalyticsLogger.getInstance(this).logEvent("应用页点击美化", "应用页点击美化");
                        ARouter.getInstance().build("/app/CreateCodeActivity").withBoolean("isBeautify", true).navigation();
                        return;
                    }
                    AnalyticsLogger.getInstance(this).logEvent("应用页点击创建", "应用页点击创建");
                    ARouter.getInstance().build("/app/CreateCodeActivity").navigation();
                    return;
                }
                AnalyticsLogger.getInstance(this).logEvent("应用页点击扫描", "应用页点击扫描");
                ARouter.getInstance().build("/app/MainActivity").withInt("enterType", 20000).navigation();
                return;
            }
            // vipShowType 0 is passed through unchanged to the subscription route.
            ARouter.getInstance().build("/app/SubscribeActivity").withInt("vipShowType", 0).navigation();
            return;
        }
        ARouter.getInstance().build("/app/SettingActivity").navigation();
    }

    /**
     * Builds the binding by looking up each required view in turn. i5 always holds the id being
     * looked up, so the first lookup that returns null drops straight to the final throw, which
     * names that id. Only after the binding succeeds does it set the content view, inject extras,
     * register for events and run the startup work. The order matters, because the later steps
     * read this.binding.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Starts at the first id so that the error message is correct even if the very first
        // lookup fails.
        int i5 = R.id.iBtnSetting;
        super.onCreate(bundle);
        // Inflated without a parent. The root is later cast to ConstraintLayout for the binding,
        // so the layout's root must be one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iBtnSetting);
        if (imageButton != null) {
            i5 = R.id.iBtnVip;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iBtnVip);
            if (imageButton2 != null) {
                i5 = R.id.lLHomeOpt01;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lLHomeOpt01);
                if (linearLayout != null) {
                    i5 = R.id.lLHomeOpt02;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lLHomeOpt02);
                    if (linearLayout2 != null) {
                        i5 = R.id.lLHomeOptBeautifyCode;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lLHomeOptBeautifyCode);
                        if (linearLayout3 != null) {
                            i5 = R.id.lLHomeOptCreateCode;
                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lLHomeOptCreateCode);
                            if (linearLayout4 != null) {
                                i5 = R.id.lLHomeOptHistory;
                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lLHomeOptHistory);
                                if (linearLayout5 != null) {
                                    i5 = R.id.lLHomeOptOcr;
                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lLHomeOptOcr);
                                    if (linearLayout6 != null) {
                                        i5 = R.id.lLHomeOptScanCode;
                                        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lLHomeOptScanCode);
                                        if (linearLayout7 != null) {
                                            i5 = R.id.lLHomeOptTranslate;
                                            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lLHomeOptTranslate);
                                            if (linearLayout8 != null) {
                                                i5 = R.id.rlAd;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlAd);
                                                if (relativeLayout != null) {
                                                    i5 = R.id.rlMyBar;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlMyBar);
                                                    if (relativeLayout2 != null) {
                                                        i5 = R.id.tvMyBarTitle;
                                                        RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.tvMyBarTitle);
                                                        if (robotoRegularTextView != null) {
                                                            // The views are passed positionally, so their order
                                                            // must match SettingsBinding's constructor. The
                                                            // listener wiring below reaches them through that
                                                            // class's own field names, not through these ids.
                                                            SettingsBinding settingsBinding = new SettingsBinding((ConstraintLayout) inflate, imageButton, imageButton2, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, relativeLayout, relativeLayout2, robotoRegularTextView);
                                                            this.binding = settingsBinding;
                                                            setContentView(settingsBinding.getLayoutRoot());
                                                            // Injection runs before the saved-state check below,
                                                            // so on recreation the bundle value wins over the
                                                            // intent extra.
                                                            ARouter.getInstance().inject(this);
                                                            // Registered only once binding is set, because
                                                            // onEvent reads this.binding without a null check.
                                                            // It is paired with the unregister in onDestroy.
                                                            EventBus.getDefault().register(this);
                                                            // getBoolean defaults to false, and
                                                            // onSaveInstanceState always writes false. A
                                                            // recreated activity, for example after a rotation,
                                                            // therefore never has isLaunchEnter true and skips
                                                            // the app-open ad.
                                                            if (bundle != null) {
                                                                this.isLaunchEnter = bundle.getBoolean("isLaunchEnter");
                                                            }
                                                            ((MainViewModel) homeViewModel$delegate.getValue()).initLoadAd(this);
                                                            AdCacheItem adCacheItem = AdCacheItem.getInstance();
                                                            SettingsBinding settingsBinding2 = this.binding;
                                                            // The same guard repeats before each binding access.
                                                            // binding was assigned just above, so here it
                                                            // passes.
                                                            if (settingsBinding2 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // If loadBanner returns false, it is retried on the
                                                            // main looper after 8000 ms, which is 8 seconds.
                                                            if (!adCacheItem.loadBanner(this, settingsBinding2.headerBar)) {
                                                                // The retry fires once, and its result is ignored. A
                                                                // second failure leaves the banner empty until a
                                                                // type 10001 event reloads it.
                                                                new Handler(Looper.getMainLooper()).postDelayed(() -> AdCacheItem.getInstance().loadBanner(this, this.binding.headerBar), 8000L);
                                                            }
                                                            SettingsBinding settingsBinding3 = this.binding;
                                                            if (settingsBinding3 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // All eight clickable views share this activity as
                                                            // their listener. onClick tells them apart by view
                                                            // id.
                                                            settingsBinding3.backButton.setOnClickListener(this);
                                                            SettingsBinding settingsBinding4 = this.binding;
                                                            if (settingsBinding4 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ImageButton) settingsBinding4.firstItem).setOnClickListener(this);
                                                            SettingsBinding settingsBinding5 = this.binding;
                                                            if (settingsBinding5 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) settingsBinding5.sixthItem).setOnClickListener(this);
                                                            SettingsBinding settingsBinding6 = this.binding;
                                                            if (settingsBinding6 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) settingsBinding6.thirdItem).setOnClickListener(this);
                                                            SettingsBinding settingsBinding7 = this.binding;
                                                            if (settingsBinding7 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) settingsBinding7.secondItem).setOnClickListener(this);
                                                            SettingsBinding settingsBinding8 = this.binding;
                                                            if (settingsBinding8 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) settingsBinding8.fifthItem).setOnClickListener(this);
                                                            SettingsBinding settingsBinding9 = this.binding;
                                                            if (settingsBinding9 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) settingsBinding9.seventhItem).setOnClickListener(this);
                                                            SettingsBinding settingsBinding10 = this.binding;
                                                            if (settingsBinding10 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) settingsBinding10.fourthItem).setOnClickListener(this);
                                                            // The same call is made again from onEvent when a
                                                            // type 10004 event arrives.
                                                            BillingManager.getInstance().runAfterDelay(new ActionDispatcher(this, this));
                                                            // The app-open ad is attempted only if all four
                                                            // conditions hold: the activity was entered from
                                                            // launch, it is not finishing, the is_vip preference
                                                            // is false (it defaults to false), and the holder
                                                            // reports an ad as loaded. The short-circuit order
                                                            // means the preference is not read when
                                                            // isLaunchEnter is false.
                                                            if (this.isLaunchEnter && !isFinishing() && !ScannerPrefs.getBooleanOrDefault(this, "is_vip", false, 4) && AppOpenAdHolder.getInstance().loaded) {
                                                                AppOpenAdHolder appOpenAdHolder = AppOpenAdHolder.getInstance();
                                                                Objects.requireNonNull(appOpenAdHolder);
                                                                // The loading dialog, which has an empty title, is
                                                                // stored on the holder. AdTask is built from that
                                                                // same holder.
                                                                appOpenAdHolder.progressDialog = ProgressDialog.show(this, "", getString(R.string.str_loading));
                                                                // A Handler with no looper argument binds to the
                                                                // current thread's looper, which is the main thread
                                                                // here because onCreate runs there. AdTask runs once
                                                                // after 1000 ms.
                                                                new Handler().postDelayed(new AdTask(appOpenAdHolder, this), 1000L);
                                                            }
                                                            // The set-home guide dialog is shown only once
                                                            homeGuide:
                                                            if (!ScannerPrefs.getBooleanOrDefault(this, "is_set_home_guide", false, 4)) {
                                                                // The flag is saved before the dialog is built. If a
                                                                // guide view is missing and the throw below fires,
                                                                // the guide is still not attempted on the next
                                                                // launch.
                                                                ScannerPrefs.putBoolean2(this, "is_set_home_guide", true);
                                                                // Each guide view is looked up in turn. On the first
                                                                // missing one, i5 is set to its id and control falls
                                                                // through the else branches to the throw after them.
                                                                View inflate2 = LayoutInflater.from(this).inflate(R.layout.dialog_guide_go_set_home, null, false);
                                                                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(inflate2, R.id.iBtnGuideSetHomeClose);
                                                                if (imageButton3 != null) {
                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate2, R.id.rLGuideSetHomeCancel);
                                                                    if (relativeLayout3 != null) {
                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate2, R.id.rLGuideSetHomeGo);
                                                                        if (relativeLayout4 != null) {
                                                                            // This view is only checked for presence and is not
                                                                            // used afterwards.
                                                                            if (((RobotoRegularTextView) ViewBindings.findChildViewById(inflate2, R.id.tvGuideRewardedUnlimited)) != null) {
                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "dialogBinding.root");
                                                                                Dialog customDialog = new CustomDialog(this, constraintLayout2);
                                                                                // One listener class serves all three buttons, told
                                                                                // apart by code: 1 for go, 2 for cancel and 3 for
                                                                                // close. Each one also receives the dialog.
                                                                                relativeLayout4.setOnClickListener(new DialogButtonClickListener(this, customDialog, 1));
                                                                                relativeLayout3.setOnClickListener(new DialogButtonClickListener(this, customDialog, 2));
                                                                                imageButton3.setOnClickListener(new DialogButtonClickListener(this, customDialog, 3));
                                                                                customDialog.show();
                                                                                // Leaving the labelled block skips the missing-view
                                                                                // throw and goes on to the language check.
                                                                                break homeGuide;
                                                                            } else {
                                                                                i5 = R.id.tvGuideRewardedUnlimited;
                                                                            }
                                                                        } else {
                                                                            i5 = R.id.rLGuideSetHomeGo;
                                                                        }
                                                                    } else {
                                                                        i5 = R.id.rLGuideSetHomeCancel;
                                                                    }
                                                                } else {
                                                                    i5 = R.id.iBtnGuideSetHomeClose;
                                                                }
                                                                // Reached only when a guide view is missing. It
                                                                // aborts onCreate after the guide flag has already
                                                                // been saved.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i5)));
                                                            }
                                                            // TranslateLanguages.languages is a static list
                                                            // shared across the app. The request is made only
                                                            // while it is null or empty, so a list loaded
                                                            // earlier is reused.
                                                            ArrayList<TranslateLangData> langDataList = TranslateLanguages.languages;
                                                            // The locale tag is built as language, a hyphen,
                                                            // then country. For example, English in the United
                                                            // States gives en-US, while a locale with no country
                                                            // gives en- with a trailing hyphen. The tag is
                                                            // passed along with the package name.
                                                            if (langDataList == null || langDataList.isEmpty()) {
                                                                ((LanguageViewModel) languageViewModel$delegate.getValue()).loadLanguages(TextUtils.concat(Locale.getDefault().getLanguage(), "-", Locale.getDefault().getCountry()).toString(), "qr.bar.code.scanner.scan.reader.qrcodescanner");
                                                            }
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any main-layout view is missing. getResourceName turns i5 into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i5)));
    }

    /**
     * Unregisters before super.onDestroy, matching the register in onCreate, so EventBus stops
     * delivering events to this activity once it is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so it may touch views directly. Type 10001 reloads the banner
     * into headerBar, type 10004 reruns the BillingManager call from onCreate, and every other
     * type is ignored. Delivery only begins after onCreate has set binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull HistoryChangedEvent historyChangedEvent) {
        Intrinsics.checkNotNullParameter(historyChangedEvent, "event");
        int i5 = historyChangedEvent.type;
        if (i5 == 10001) {
            AdCacheItem.getInstance().loadBanner(this, this.binding.headerBar);
        } else if (i5 != 10004) {
        } else {
            BillingManager.getInstance().runAfterDelay(new ActionDispatcher(this, this));
        }
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onSaveInstanceState(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        // Writes false whatever the field holds. The next onCreate then reads false from the
        // bundle and skips the app-open ad.
        bundle.putBoolean("isLaunchEnter", false);
        super.onSaveInstanceState(bundle);
    }
}
