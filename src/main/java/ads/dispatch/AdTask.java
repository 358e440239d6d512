/*
 * Defers one ad action as a Runnable. Each constructor pairs a target object with an Activity or a
 * String and fixes a kind, and run() switches on that kind, casts both fields back and performs
 * that one action. Kinds 9 to 17 show an ad the target already holds on the given Activity, unless
 * it is finishing, after dismissing the target's progress or loading dialog. Kinds 18 to 29 read
 * the String as an ad type, take an id from the request object's slots or getCurrentId(),
 * configure the object returned by a getInstance() call and start a load. Each of those kinds then
 * increments the request's index, whether or not the type matched, so successive tasks for one
 * request step through its slots.
 */
package ads.dispatch;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;

import ads.InterstitialFullScreenCallback;
import ads.BeautifyRewardedFullScreenCallback;
import ads.InterstitialLoadCallback;
import ads.BeautifyRewardedAdManager;
import ads.InterstitialAdManager;
import ads.TranslateRewardedAdManager;
import ads.CreatePageNativeAdLoader;
import ads.RewardedInterstitialFullScreenCallback;
import ads.BeautifyRewardLoadCallback;
import ads.ExitNativeAdLoader;
import ads.BeautifyRewardManager;
import ads.HistoryNativeAdLoader;
import ads.TranslateRewardManager;
import ads.HomeNativeAd;
import ads.ScanNativeAd;
import ads.ResultNativeAd;
import ads.ResultBannerAdListener;
import ads.AppOpenLoadCallback;
import ads.AppOpenFailCallback;
import ads.AppOpenAdLoader;
import ads.ColdStartAppOpenLoadCallback;
import ads.ScanTabInterstitialLoadCallback;
import ads.ColdStartAppOpenFullScreenCallback;
import ads.AppOpenAdHolder;
import ads.AdmobBannerLoaderFactory;
import ads.BeautifyRewardedLoadCallback;
import ads.AdLoadingManager;
import ads.ScanTabInterstitialAdManager;
import ads.InterstitialListener;
import ads.BannerAdManager;
import ads.NativeBannerAdListener;
import ads.HomeBannerAd;
import ads.ExitBannerAdListener;
import ads.HistoryBannerAd;
import ads.HistoryBannerAdListener;
import ads.ScanBannerAd;
import ads.ScanBannerAdListener;
import ads.ResultBannerAd;

import app.analytics.AnalyticsLogger;

import ads.config.InterstitialLoadRequest;
import ads.config.FullScreenLoadRequest;
import ads.config.AdStatsHub;
import ads.config.ExitAdLoadRequest;
import ads.config.AppOpenLoadRequest;
import ads.config.HomeAdRotation;
import ads.config.AppOpenRequest;
import ads.config.NativeRequest;
import ads.config.ScanAdCounter;
import ads.config.InterstitialRequest;
import ads.config.SplashAdLoader;
import ads.config.BannerAdLoader;

/**
 * Runnable that carries one deferred action; {@code kind} selects which one runs.
 */
public final class AdTask implements Runnable   {

    /**
     * Branch selector for run(). Only the constructors set it, each to its own value from 9 to 29.
     * Declaration order does not follow kind order.
     */
    public final int kind;
    /**
     * Stored as Object; run() casts it back to the type that the constructor for the same kind
     * accepted, and the final fields keep that pairing fixed after construction.
     */
    public final Object target;
    /**
     * Holds an Activity for kinds 9 through 17 and an ad-type String for kinds 18 through 29; the
     * String is compared against literals such as ADMOB_HIGH, even where the parameter is named
     * adKey.
     */
    public final Object argument;

    /**
     * Kind 14: run() hides the loading dialog, then shows rewardedAd on this Activity with the
     * manager's full-screen callback and reward listener.
     */
    public AdTask(BeautifyRewardedAdManager target, Activity activity) {
        this.kind = 14;
        this.target = target;
        this.argument = activity;

    }

    /**
     * Kind 11: run() hides the loading dialog and shows the manager's interstitial on this
     * Activity if one is held.
     */
    public AdTask(InterstitialAdManager target, Activity activity) {
        this.kind = 11;
        this.target = target;
        this.argument = activity;
    }

    /**
     * Kind 15: the same show sequence as kind 14, applied to TranslateRewardedAdManager's fields.
     */
    public AdTask(TranslateRewardedAdManager target, Activity activity) {
        this.kind = 15;
        this.target = target;
        this.argument = activity;
    }

    /**
     * Kind 16: run() hides the progress dialog and calls show on the manager's ad with its reward
     * listener, without setting a full-screen callback in that branch.
     */
    public AdTask(BeautifyRewardManager target, Activity activity) {
        this.kind = 16;
        this.target = target;
        this.argument = activity;
    }

    /**
     * Kind 17: the same sequence as kind 16, applied to TranslateRewardManager's fields.
     */
    public AdTask(TranslateRewardManager target, Activity activity) {
        this.kind = 17;
        this.target = target;
        this.argument = activity;
    }

    /**
     * Kind 12: run() hides the progress dialog and shows the held app-open ad, setting its
     * full-screen callback first.
     */
    public AdTask(AppOpenAdLoader target, Activity activity) {
        this.kind = 12;
        this.target = target;
        this.argument = activity;
    }

    /**
     * Kind 9: the same show sequence as kinds 10 and 11, for ScanTabInterstitialAdManager.
     */
    public AdTask(ScanTabInterstitialAdManager target, Activity activity) {
        this.kind = 9;
        this.target = target;
        this.argument = activity;
    }

    /**
     * Kind 13: the same sequence as kind 12, applied to AppOpenAdHolder's fields.
     */
    public AdTask(AppOpenAdHolder target, Activity activity) {
        this.kind = 13;
        this.target = target;
        this.argument = activity;
    }

    /**
     * Kind 10: the same show sequence as kinds 9 and 11, for AdLoadingManager.
     */
    public AdTask(AdLoadingManager target, Activity activity) {
        this.kind = 10;
        this.target = target;
        this.argument = activity;
    }

    /**
     * Kind 18: run() configures BeautifyRewardedAdManager from this request's current slot and
     * loads it when the type is ADMOB_HIGH, ADMOB_MID or ADMOB_DEF.
     */
    public AdTask(InterstitialLoadRequest target, String adKey) {
        this.kind = 18;
        this.target = target;
        this.argument = adKey;
    }

    /**
     * Kind 19: run() configures BeautifyRewardManager from this request's current slot and calls
     * its loadAd for the same three types as kind 18.
     */
    public AdTask(FullScreenLoadRequest target, String adKey) {
        this.kind = 19;
        this.target = target;
        this.argument = adKey;
    }

    /**
     * Kind 20: run() loads a banner through BannerAdManager for ADMOB_BANNER_HIGH, or a native ad
     * through CreatePageNativeAdLoader for the three ADMOB_NATIVE types.
     */
    public AdTask(AdStatsHub target, String adType) {
        this.kind = 20;
        this.target = target;
        this.argument = adType;
    }

    /**
     * Kind 21: run() loads a banner through HomeBannerAd or a native ad through
     * ExitNativeAdLoader, chosen by type as in kind 20.
     */
    public AdTask(ExitAdLoadRequest target, String adType) {
        this.kind = 21;
        this.target = target;
        this.argument = adType;
    }

    /**
     * Kind 22: run() loads a banner through HistoryBannerAd or a native ad through
     * HistoryNativeAdLoader, chosen by type as in kind 20.
     */
    public AdTask(AppOpenLoadRequest target, String adKey) {
        this.kind = 22;
        this.target = target;
        this.argument = adKey;
    }

    /**
     * Kind 23: run() loads a native ad through HomeNativeAd for the three ADMOB_NATIVE types only;
     * every other type just advances the index.
     */
    public AdTask(HomeAdRotation target, String adKey) {
        this.kind = 23;
        this.target = target;
        this.argument = adKey;
    }

    /**
     * Kind 24: run() configures AppOpenAdLoader from the current slot and calls its loadAd.
     */
    public AdTask(AppOpenRequest target, String adKey) {
        this.kind = 24;
        this.target = target;
        this.argument = adKey;
    }

    /**
     * Kind 25: run() configures AppOpenAdHolder from the current slot and calls its loadAd.
     */
    public AdTask(NativeRequest target, String adKey) {
        this.kind = 25;
        this.target = target;
        this.argument = adKey;
    }

    /**
     * Kind 26: run() loads a banner through ScanBannerAd or a native ad through ScanNativeAd,
     * chosen by type as in kind 20.
     */
    public AdTask(ScanAdCounter target, String adType) {
        this.kind = 26;
        this.target = target;
        this.argument = adType;
    }

    /**
     * Kind 27: run() configures ScanTabInterstitialAdManager from the current slot and loads it
     * once it holds an Activity.
     */
    public AdTask(InterstitialRequest target, String adKey) {
        this.kind = 27;
        this.target = target;
        this.argument = adKey;
    }
    /**
     * Kind 28: run() loads a banner through ResultBannerAd or a native ad through ResultNativeAd,
     * chosen by type as in kind 20.
     */
    public AdTask(SplashAdLoader target, String adType) {
        this.kind = 28;
        this.target = target;
        this.argument = adType;
    }
    /**
     * Kind 29: run() configures InterstitialAdManager from the current slot and loads it once it
     * holds an Activity.
     */
    public AdTask(BannerAdLoader target, String adType) {
        this.kind = 29;
        this.target = target;
        this.argument = adType;
    }
    /**
     * Every case ends in break, so one call runs exactly one branch. A kind outside 9 to 29 would
     * run nothing, but the constructors set only values in that range. Casts use the types the
     * matching constructor accepted.
     */
    @Override
    public void run() {
        switch(kind){
            case 9: {
                ScanTabInterstitialAdManager target1 = (ScanTabInterstitialAdManager) target;
                Activity activity = (Activity) argument;
                ScanTabInterstitialAdManager instance = ScanTabInterstitialAdManager.instance;
                // When the Activity is finishing, the whole branch is skipped, so neither the
                // dialog nor the ad is touched.
                if (!activity.isFinishing()){
                    // The dialog is dismissed before show so it does not stay over the full-screen
                    // ad. dismiss can throw when the window it belongs to is already gone, so the
                    // exception is caught and only logged, and the ad is still shown.
                    if(target1.loadingDialog != null && target1.loadingDialog.isShowing()){
                        try {
                            target1.loadingDialog.dismiss();
                        }catch (Throwable t){
                            Log.e("sb.w",t.toString());
                        }

                    }
                    // With no loaded interstitial, nothing is shown. The callback is set only when
                    // one exists, and show runs either way.
                    if (target1.interstitialAd != null){
                        if(target1.fullScreenCallback != null){
                            target1.interstitialAd.setFullScreenContentCallback(target1.fullScreenCallback);
                        }
                        target1.interstitialAd.show(activity);
                    }
                }
                break;
            }
            case 10: {
                AdLoadingManager adLoadingManager = (AdLoadingManager) target;
                Activity activity1 = (Activity) argument;
                AdLoadingManager instance1 = AdLoadingManager.instance;
                // The same sequence as kind 9: check the Activity, dismiss the dialog with any
                // exception logged, attach the callback if present, show if loaded.
                if (!activity1.isFinishing()){
                    if(adLoadingManager.loadingDialog != null && adLoadingManager.loadingDialog.isShowing()){
                        try {
                            adLoadingManager.loadingDialog.dismiss();
                        }catch (Throwable t){
                            Log.e("sb.z",t.toString());
                        }

                    }
                    // A null interstitialAd means no ad is held yet, so the branch ends with only
                    // the dialog dismissed.
                    if (adLoadingManager.interstitialAd != null){
                        if(adLoadingManager.fullScreenCallback != null){
                            adLoadingManager.interstitialAd.setFullScreenContentCallback(adLoadingManager.fullScreenCallback);
                        }
                        adLoadingManager.interstitialAd.show(activity1);
                    }
                }
                break;
            }
            case 11: {
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) target;
                InterstitialAdManager instance = InterstitialAdManager.instance;
                Activity activity2 = (Activity) argument;
                // The same guard as kinds 9 and 10: a finishing Activity skips the dialog and the
                // ad alike.
                if(!activity2.isFinishing()){
                    //显示----隐藏显示广告滚动条
                    if(interstitialAdManager.loadingDialog != null && interstitialAdManager.loadingDialog.isShowing()){
                        try {
                            interstitialAdManager.loadingDialog.dismiss();
                        }catch (Throwable t){
                            Log.e("sb.c0",t.toString());
                        }

                    }
                    // The callback is attached only when present, so show still runs when
                    // fullScreenCallback is null.
                    if (interstitialAdManager.interstitialAd != null){
                        if(interstitialAdManager.fullScreenCallback != null){
                            interstitialAdManager.interstitialAd.setFullScreenContentCallback(interstitialAdManager.fullScreenCallback);
                        }
                        interstitialAdManager.interstitialAd.show(activity2);
                    }
                }

                break;
            }
            case 12: {
                AppOpenAdLoader appOpenAdLoader = (AppOpenAdLoader) target;
                AppOpenAdLoader instance = AppOpenAdLoader.instance;
                Activity activity3 = (Activity) argument;
                // The app-open branches follow the same order as the interstitial ones, but they
                // dismiss progressDialog rather than loadingDialog.
                if (!activity3.isFinishing()){
                    if(appOpenAdLoader.progressDialog != null && appOpenAdLoader.progressDialog.isShowing()){
                        try {
                            appOpenAdLoader.progressDialog.dismiss();
                        }catch (Throwable t){
                            Log.e("sb.u0",t.toString());
                        }
                    }
                    // Unlike kinds 9 to 11, setFullScreenContentCallback is called whenever an ad
                    // is held, passing fullScreenCallback even if that field is null.
                    if (appOpenAdLoader.appOpenAd != null){
                        appOpenAdLoader.appOpenAd.setFullScreenContentCallback(appOpenAdLoader.fullScreenCallback);
                        appOpenAdLoader.appOpenAd.show(activity3);
                    }
                }
                break;
            }
            case 13: {
                AppOpenAdHolder appOpenAdHolder = (AppOpenAdHolder) target;
                AppOpenAdHolder instance = AppOpenAdHolder.instance;
                Activity activity4 = (Activity) argument;
                // The same steps as kind 12, for AppOpenAdHolder; a finishing Activity skips
                // everything.
                if (!activity4.isFinishing()){
                    if(appOpenAdHolder.progressDialog != null && appOpenAdHolder.progressDialog.isShowing()){
                        try {
                            appOpenAdHolder.progressDialog.dismiss();
                        }catch (Throwable t){
                            Log.e("sb.x0",t.toString());
                        }
                    }
                    // Show happens only when appOpenAd is non-null. The callback is set right
                    // before it, with no separate null test.
                    if (appOpenAdHolder.appOpenAd != null){
                        appOpenAdHolder.appOpenAd.setFullScreenContentCallback(appOpenAdHolder.fullScreenCallback);
                        appOpenAdHolder.appOpenAd.show(activity4);
                    }
                }
                break;
            }
            case 14: {
                BeautifyRewardedAdManager beautifyRewardedAdManager = (BeautifyRewardedAdManager) target;
                BeautifyRewardedAdManager instance = BeautifyRewardedAdManager.instance;
                Activity activity5 = (Activity) argument;
                // Rewarded branches print the stack trace of a failed dismiss instead of logging
                // under a tag, and then go on to show.
                if (!activity5.isFinishing()){
                    //显示----隐藏显示广告滚动条
                    if(beautifyRewardedAdManager.loadingDialog != null && beautifyRewardedAdManager.loadingDialog.isShowing()){
                        try {
                            beautifyRewardedAdManager.loadingDialog.dismiss();
                        }catch (Throwable t){
                            t.printStackTrace();
                        }

                    }
                    // This branch has no null test on rewardedAd, so kind 14 should be queued only
                    // once that ad exists. The reward listener goes to show so it is called when
                    // the user earns the reward.
                    beautifyRewardedAdManager.rewardedAd.setFullScreenContentCallback(beautifyRewardedAdManager.fullScreenCallback);
                    beautifyRewardedAdManager.rewardedAd.show(activity5,beautifyRewardedAdManager.rewardListener);
                }
                break;
            }
            case 15: {
                TranslateRewardedAdManager translateRewardedAdManager = (TranslateRewardedAdManager) target;
                TranslateRewardedAdManager instance = TranslateRewardedAdManager.instance;
                Activity activity6 = (Activity) argument;
                // The same precondition as kind 14: rewardedAd must already be loaded when this
                // task runs.
                if (!activity6.isFinishing()){
                    //显示----隐藏显示广告滚动条
                    if(translateRewardedAdManager.loadingDialog != null && translateRewardedAdManager.loadingDialog.isShowing()){
                        try {
                            translateRewardedAdManager.loadingDialog.dismiss();
                        }catch (Throwable t){
                            t.printStackTrace();
                        }

                    }
                    // The callback and the show call use this manager's own fields, so it needs
                    // fullScreenCallback and rewardListener set before the task runs.
                    translateRewardedAdManager.rewardedAd.setFullScreenContentCallback(translateRewardedAdManager.fullScreenCallback);
                    translateRewardedAdManager.rewardedAd.show(activity6,translateRewardedAdManager.rewardListener);
                }
                break;
            }
            case 16: {
                BeautifyRewardManager beautifyRewardManager = (BeautifyRewardManager) target;
                BeautifyRewardManager instance = BeautifyRewardManager.instance;
                Activity activity7 = (Activity) argument;
                // Kinds 16 and 17 dismiss progressDialog and log a failure under a tag, like the
                // interstitial branches.
                if (!activity7.isFinishing()){
                    //显示----隐藏显示广告滚动条
                    if(beautifyRewardManager.progressDialog != null && beautifyRewardManager.progressDialog.isShowing()){
                        try {
                            beautifyRewardManager.progressDialog.dismiss();
                        }catch (Throwable t){
                            Log.e("sb.h1",t.toString());
                        }

                    }
                    // Only show is called, with the reward listener. ad must be non-null here, and
                    // no full-screen callback is set in this branch.
                    beautifyRewardManager.ad.show(activity7,beautifyRewardManager.rewardListener);
                }
                break;
            }
            case 17: {
                TranslateRewardManager translateRewardManager = (TranslateRewardManager) target;
                TranslateRewardManager instance = TranslateRewardManager.instance;
                Activity activity8 = (Activity) argument;
                if (!activity8.isFinishing()){
                    //显示----隐藏显示广告滚动条
                    if(translateRewardManager.progressDialog != null && translateRewardManager.progressDialog.isShowing()){
                        try {
                            translateRewardManager.progressDialog.dismiss();
                        }catch (Throwable t){
                            Log.e("sb.k1",t.toString());
                        }

                    }
                    // The same precondition as kind 16: ad must already be loaded.
                    translateRewardManager.ad.show(activity8,translateRewardManager.rewardListener);
                }
                break;
            }
            case 18: {
                InterstitialLoadRequest interstitialLoadRequest = (InterstitialLoadRequest) target;
                String type = (String) argument;
                // Calling equals on the literals means a null type fails every test, reaches the
                // increment and throws nothing.
                if ("ADMOB_HIGH".equals(type) || "ADMOB_MID".equals(type) || "ADMOB_DEF".equals(type)) {
                    BeautifyRewardedAdManager rewardedAdManager = BeautifyRewardedAdManager.getInstance();
                    Context context = interstitialLoadRequest.contextRef.get();
                    // An index past the end wraps to slot 0 instead of throwing. With three slots,
                    // index 0, 1 and 2 read slots 0, 1 and 2, and index 3 or more reads slot 0. An
                    // empty slot list leaves no slot 0 to fall back to.
                    String trim = interstitialLoadRequest.getSlots().get(interstitialLoadRequest.index >= interstitialLoadRequest.getSlots().size()
                            ? 0 : interstitialLoadRequest.index).currentId;
                    Log.e("sb.b1","==========palcement_id_version=");
                    // The manager holds the context only weakly. If contextRef was already
                    // cleared, context is null and a reference to null is stored.
                    rewardedAdManager.contextRef = new WeakReference<>(context);

                    // The HIGH type falls back to the fixed id when trim is empty. MID and DEF
                    // fall back to "".
                    if ("ADMOB_HIGH".equals(type)) {
                        rewardedAdManager.unitId = TextUtils.isEmpty(trim) ? "YOUR_AD_UNIT_ID_2" : trim;
                    } else {
                        rewardedAdManager.unitId = TextUtils.isEmpty(trim) ? "" : trim;
                    }
                    // New callback objects bound to this manager are built on every run, replacing
                    // any left from an earlier slot.
                    rewardedAdManager.loadCallback = new BeautifyRewardedLoadCallback(rewardedAdManager);
                    rewardedAdManager.fullScreenCallback = new BeautifyRewardedFullScreenCallback(rewardedAdManager);
                    // The reward listener is an AdmobBannerLoaderFactory built with 0; kind 19
                    // builds the same type with 2.
                    rewardedAdManager.rewardListener = new AdmobBannerLoaderFactory(context,0);

                    // Loading needs a live Activity on the manager. Without one, the unit id and
                    // callbacks are still stored, but no load starts here.
                    if (rewardedAdManager.activityRef != null && rewardedAdManager.activityRef.get() != null) {
                        rewardedAdManager.load(rewardedAdManager.activityRef.get());
                    }
                }
                // The index advances even when the type did not match or no load started. Example:
                // with two slots and index 2, slot 0 is read, index becomes 3, and later tasks
                // keep reading slot 0.
                interstitialLoadRequest.index++;
                break;
            }
            case 19: {
                FullScreenLoadRequest fullScreenLoadRequest = (FullScreenLoadRequest) target;
                String type1 = (String) argument;
                if ("ADMOB_HIGH".equals(type1) || "ADMOB_MID".equals(type1) || "ADMOB_DEF".equals(type1)) {
                    BeautifyRewardManager beautifyRewardManager1 = BeautifyRewardManager.getInstance();
                    Context context = fullScreenLoadRequest.contextRef.get();
                    // The same wrap to slot 0 as kind 18 applies when index has run past the slot
                    // list.
                    String trim = fullScreenLoadRequest.getSlots().get(fullScreenLoadRequest.index >= fullScreenLoadRequest.getSlots().size()
                            ? 0 : fullScreenLoadRequest.index).currentId;
                    new WeakReference<>(context);
                    if ("ADMOB_HIGH".equals(type1)) {
                        // valueOrDefault gets the slot id and a second argument. Only HIGH passes
                        // the fixed id, and the MID and DEF branches pass "" and are identical.
                        beautifyRewardManager1.adUnitId = beautifyRewardManager1.valueOrDefault(trim, "YOUR_AD_UNIT_ID_3");
                    } else if ("ADMOB_MID".equals(type1)) {
                        beautifyRewardManager1.adUnitId = beautifyRewardManager1.valueOrDefault(trim, "");
                    } else {
                        beautifyRewardManager1.adUnitId = beautifyRewardManager1.valueOrDefault(trim, "");
                    }

                    // Unlike kind 18, the load callback gets the context as well as the manager.
                    beautifyRewardManager1.loadCallback = new BeautifyRewardLoadCallback(beautifyRewardManager1,context);
                    beautifyRewardManager1.fullScreenCallback = new RewardedInterstitialFullScreenCallback(beautifyRewardManager1);
                    // The reward listener is an AdmobBannerLoaderFactory built with 2; kind 18
                    // builds the same type with 0.
                    beautifyRewardManager1.rewardListener = new AdmobBannerLoaderFactory(context,2);

                    // The same Activity requirement as kind 18, but the load starts through
                    // loadAd.
                    if (beautifyRewardManager1.activityRef != null && beautifyRewardManager1.activityRef.get() != null) {
                        beautifyRewardManager1.loadAd(beautifyRewardManager1.activityRef.get());
                    }

                }
                // The index advances on every run, matched type or not, as in kind 18.
                fullScreenLoadRequest.index++;
                break;
            }
            case 20: {
                AdStatsHub adStatsHub = (AdStatsHub) target;
                String adType = (String) argument;
                // A switch on a String throws NullPointerException for a null type, unlike the
                // equals tests in kinds 18 and 19. Any other unlisted type skips both cases and
                // goes to the increment.
                switch (adType) {
                    case "ADMOB_BANNER_HIGH":
                        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
                        Context context = adStatsHub.contextRef.get();
                        // The banner and native families read the id through getCurrentId() rather
                        // than indexing the slot list here.
                        String res = adStatsHub.getCurrentId();
                        bannerAdManager.contextRef = new WeakReference<>(context);
                        // adType already matched ADMOB_BANNER_HIGH to get here, so both tests
                        // pass, and the unit id becomes the fixed id only when res is empty.
                        if (!TextUtils.isEmpty(adType)) {
                            if ("ADMOB_BANNER_HIGH".equals(adType)) {
                                bannerAdManager.adUnitId = TextUtils.isEmpty(res) ? "YOUR_AD_UNIT_ID_4" : res;
                            }
                            bannerAdManager.adListener = new NativeBannerAdListener(bannerAdManager);
                            // No Activity reference means no load. An adSize of 0 takes the inline
                            // AdView path below; any other size goes to loadBanner with that size.
                            if (bannerAdManager.activityRef != null) {
                                if (bannerAdManager.adSize == 0) {
                                    Activity activity10 = bannerAdManager.activityRef.get();
                                    // The reference is rebuilt around the same Activity, which may
                                    // be null if it was collected; the next test then stops the
                                    // load.
                                    bannerAdManager.activityRef = new WeakReference<>(activity10);
                                    // A load starts only with a live Activity, a listener and
                                    // loaded still false. A previous AdView is destroyed before
                                    // the new one replaces it, so it is released.
                                    if (activity10 != null && bannerAdManager.adListener != null &&
                                            !bannerAdManager.loaded){
                                        AnalyticsLogger.getInstance(activity10).logEvent("创建页广告开始加载","创建页广告开始加载" );
                                        if (bannerAdManager.adView != null) {
                                            bannerAdManager.adView.destroy();
                                        }
                                        bannerAdManager.adView = new AdView(activity10);
                                        // SMART_BANNER sizes the banner to the screen width. The
                                        // unit id must be set before loadAd, because an AdView
                                        // accepts it only once.
                                        bannerAdManager.adView.setAdSize(AdSize.SMART_BANNER);
                                        bannerAdManager.adView.setAdUnitId(bannerAdManager.adUnitId);
                                        bannerAdManager.adView.setAdListener(bannerAdManager.adListener);
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        // loadAd returns at once. The result arrives at the
                                        // NativeBannerAdListener set above.
                                        bannerAdManager.adView.loadAd(adRequest);
                                    }
                                }else{
                                    Activity activity10 = bannerAdManager.activityRef.get();
                                    bannerAdManager.loadBanner(activity10, bannerAdManager.adSize);
                                }
                            }
                        }
                        break;
                    // All three native types share one call, which receives the type and the
                    // current id; a null context is passed along unchanged.
                    case "ADMOB_NATIVE_HIGH":
                    case "ADMOB_NATIVE_MID":
                    case "ADMOB_NATIVE_DEF":
                        CreatePageNativeAdLoader.getInstance().loadNativeAd(adStatsHub.contextRef.get(), adType, adStatsHub.getCurrentId());
                        break;
                }
                // The index advances after either case, or after no case matched.
                adStatsHub.index++;
                break;
            }
            case 21: {
                ExitAdLoadRequest exitAdLoadRequest = (ExitAdLoadRequest) target;
                String adType1 = (String) argument;
                switch (adType1) {
                    case "ADMOB_BANNER_HIGH":
                        HomeBannerAd bannerAdManager = HomeBannerAd.getInstance();
                        Context context = exitAdLoadRequest.contextRef.get();
                        String res = exitAdLoadRequest.getCurrentId();
                        bannerAdManager.contextRef = new WeakReference<>(context);
                        // Since adType1 matched the banner case, this test and the next always
                        // pass, so the unit id is set from res or the fixed id.
                        if (!TextUtils.isEmpty(adType1)) {
                            if ("ADMOB_BANNER_HIGH".equals(adType1)) {
                                bannerAdManager.adUnitId = TextUtils.isEmpty(res) ?
                                        "YOUR_AD_UNIT_ID_5" : res;
                            }
                            bannerAdManager.adListener = new ExitBannerAdListener(bannerAdManager);
                            // This branch has no size or loaded check. HomeBannerAd.load receives
                            // whatever the weak reference returns, including null once the
                            // Activity is gone.
                            if (bannerAdManager.activityRef != null) {
                                Activity activity10 = bannerAdManager.activityRef.get();
                                bannerAdManager.load(activity10);

                            }
                        }
                        break;
                    case "ADMOB_NATIVE_HIGH":
                    case "ADMOB_NATIVE_MID":
                    case "ADMOB_NATIVE_DEF":
                        ExitNativeAdLoader.getInstance().loadNativeAd(exitAdLoadRequest.contextRef.get(), adType1,exitAdLoadRequest.getCurrentId());
                        break;
                }
                // The index advances after the switch, as in kind 20.
                exitAdLoadRequest.index++;
                break;
            }
            case 22: {
                AppOpenLoadRequest appOpenLoadRequest = (AppOpenLoadRequest) target;
                String adType2 = (String) argument;
                switch (adType2) {
                    case "ADMOB_BANNER_HIGH":
                        HistoryBannerAd bannerAdManager = HistoryBannerAd.getInstance();
                        Context context = appOpenLoadRequest.contextRef.get();
                        String res = appOpenLoadRequest.getCurrentId();
                        bannerAdManager.contextRef = new WeakReference<>(context);
                        if (!TextUtils.isEmpty(adType2)) {
                            if ("ADMOB_BANNER_HIGH".equals(adType2)) {
                                bannerAdManager.adUnitId = TextUtils.isEmpty(res) ? "YOUR_AD_UNIT_ID_6" : res;
                            }
                            bannerAdManager.adListener = new HistoryBannerAdListener(bannerAdManager);
                            if (bannerAdManager.activityRef != null) {
                                // Like adSize in kind 20, adWidth 0 selects the inline AdView
                                // path, and a non-zero width is passed to load.
                                if (bannerAdManager.adWidth == 0) {
                                    Activity activity10 = bannerAdManager.activityRef.get();
                                    bannerAdManager.activityRef = new WeakReference<>(activity10);
                                    // The load starts only with a live Activity, a non-null
                                    // listener and loaded false; the event is logged to analytics
                                    // just before loading begins.
                                    if (activity10 != null && bannerAdManager.adListener != null &&
                                            !bannerAdManager.loaded){
                                        AnalyticsLogger.getInstance(activity10).logEvent("历史页广告开始加载","历史页广告开始加载" );
                                        if (bannerAdManager.adView != null) {
                                            bannerAdManager.adView.destroy();
                                        }
                                        bannerAdManager.adView = new AdView(activity10);
                                        bannerAdManager.adView.setAdSize(AdSize.SMART_BANNER);
                                        bannerAdManager.adView.setAdUnitId(bannerAdManager.adUnitId);
                                        bannerAdManager.adView.setAdListener(bannerAdManager.adListener);
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        bannerAdManager.adView.loadAd(adRequest);
                                    }
                                }else{
                                    Activity activity10 = bannerAdManager.activityRef.get();
                                    bannerAdManager.load(activity10, bannerAdManager.adWidth);
                                }
                            }
                        }
                        break;
                    case "ADMOB_NATIVE_HIGH":
                    case "ADMOB_NATIVE_MID":
                    case "ADMOB_NATIVE_DEF":
                        HistoryNativeAdLoader.getInstance().loadNativeAd(appOpenLoadRequest.contextRef.get(), adType2,appOpenLoadRequest.getCurrentId());
                        break;
                }
                // The index advances after the switch, as in kind 20.
                appOpenLoadRequest.index++;
                break;
            }
            case 23: {
                HomeAdRotation homeAdRotation = (HomeAdRotation) target;
                String type2 = (String) argument;
                // These equals tests pass a null type without throwing, unlike the String switch
                // of kinds 20, 21, 22, 26 and 28.
                if ("ADMOB_NATIVE_DEF".equals(type2) || "ADMOB_NATIVE_MID".equals(type2)
                        || "ADMOB_NATIVE_HIGH".equals(type2)) {
                    Context context = homeAdRotation.contextRef.get();
                    // The same slot pick as kind 18: an index at or beyond the slot count reads
                    // slot 0.
                    String trim = homeAdRotation.getSlots().get(
                            homeAdRotation.index >= homeAdRotation.getSlots().size()?
                                    0 : homeAdRotation.index).currentId;
                    // HomeNativeAd receives the context even if it was collected and is null.
                    HomeNativeAd.getInstance().load(context, type2, trim);
                }
                // The index advances whether or not a native load started.
                homeAdRotation.index++;
                break;
            }
            case 24: {
                AppOpenRequest appOpenRequest = (AppOpenRequest) target;
                String type3 = (String) argument;
                // The three ADMOB_HIGH, ADMOB_MID and ADMOB_DEF types configure and load; anything
                // else only advances the index.
                if ("ADMOB_HIGH".equals(type3) || "ADMOB_MID".equals(type3) || "ADMOB_DEF".equals(type3)) {
                    AppOpenAdLoader manager = AppOpenAdLoader.getInstance();
                    Context context = appOpenRequest.contextRef.get();
                    // The same wrap to slot 0 as kind 18 once index reaches the slot count.
                    String trim = appOpenRequest.getSlots().get(appOpenRequest.index >= appOpenRequest.getSlots().size() ? 0 : appOpenRequest.index).currentId;
                    Log.e("sb.u0", "==========palcement_id_version=");
                    manager.contextRef = new WeakReference<>(context);


                    // Only HIGH passes the fixed id as the second argument to firstNonEmpty. The
                    // MID and DEF branches both pass "" and behave the same.
                    if ("ADMOB_HIGH".equals(type3)) {
                        manager.unitId = manager.firstNonEmpty(trim, "YOUR_AD_UNIT_ID_7");
                    } else if ("ADMOB_MID".equals(type3)) {
                        manager.unitId = manager.firstNonEmpty(trim, "");
                    } else {
                        manager.unitId = manager.firstNonEmpty(trim, "");
                    }
                    // Callbacks are rebuilt on each run so they bind to this manager.
                    manager.loadCallback = new AppOpenLoadCallback(manager);
                    manager.fullScreenCallback = new AppOpenFailCallback(manager);

                    // loadAd takes no Activity, so there is no Activity check here, and a load
                    // starts whenever the type matches.
                    manager.loadAd();
                }
                appOpenRequest.index++;
                break;
            }
            case 25: {
                NativeRequest nativeRequest = (NativeRequest) target;
                String type4 = (String) argument;
                if ("ADMOB_HIGH".equals(type4) || "ADMOB_MID".equals(type4)
                        || "ADMOB_DEF".equals(type4)) {
                    AppOpenAdHolder appOpenAdHolder1 = AppOpenAdHolder.getInstance();
                    Context context = nativeRequest.contextRef.get();
                    // The same wrap to slot 0 as kind 18 when index is past the end.
                    String trim = nativeRequest.getSlots().get(nativeRequest.index >= nativeRequest.getSlots().size() ? 0 : nativeRequest.index).currentId;
                    Log.e("sb.x0","==========palcement_id_version=");
                    appOpenAdHolder1.contextRef = new WeakReference<>(context);

                    if ("ADMOB_HIGH".equals(type4)) {
                        // HIGH falls back to the same fixed id that kind 24 uses; MID and DEF pass
                        // "".
                        appOpenAdHolder1.unitId = appOpenAdHolder1.firstNonEmpty(trim, "YOUR_AD_UNIT_ID_7");
                    } else if ("ADMOB_MID".equals(type4)) {
                        appOpenAdHolder1.unitId = appOpenAdHolder1.firstNonEmpty(trim, "");
                    } else {
                        appOpenAdHolder1.unitId = appOpenAdHolder1.firstNonEmpty(trim, "");
                    }

                    // Each run replaces the callbacks with new ones bound to this holder.
                    appOpenAdHolder1.loadCallback = new ColdStartAppOpenLoadCallback(appOpenAdHolder1);
                    appOpenAdHolder1.fullScreenCallback = new ColdStartAppOpenFullScreenCallback(appOpenAdHolder1);
                    // As in kind 24, loadAd needs no Activity, so a matched type always starts a
                    // load.
                    appOpenAdHolder1.loadAd();

                }
                // The index advances whether or not the type matched.
                nativeRequest.index++;
                break;
            }
            case 26: {
                ScanAdCounter scanAdCounter = (ScanAdCounter) target;
                String adType3 = (String) argument;
                switch (adType3) {
                    case "ADMOB_BANNER_HIGH":
                        ScanBannerAd bannerAdManager = ScanBannerAd.getInstance();
                        Context context = scanAdCounter.contextRef.get();
                        String res = scanAdCounter.getCurrentId();
                        bannerAdManager.contextRef = new WeakReference<>(context);
                        if (!TextUtils.isEmpty(adType3)) {
                            if ("ADMOB_BANNER_HIGH".equals(adType3)) {
                                bannerAdManager.adUnitId = TextUtils.isEmpty(res) ? "YOUR_AD_UNIT_ID_8" : res;
                            }
                            // The unit id and listener are set before any Activity check, so they
                            // stay on ScanBannerAd even when no load starts.
                            bannerAdManager.adListener = new ScanBannerAdListener(bannerAdManager);
                            if (bannerAdManager.activityRef != null) {
                                // adWidth 0 takes the inline AdView path; any other width goes to
                                // load with that width, as in kind 22.
                                if (bannerAdManager.adWidth == 0) {
                                    Activity activity10 = bannerAdManager.activityRef.get();
                                    bannerAdManager.activityRef = new WeakReference<>(activity10);
                                    // The same gate as kind 20: a live Activity, a listener and
                                    // loaded false. Any existing AdView is destroyed before being
                                    // replaced.
                                    if (activity10 != null && bannerAdManager.adListener != null &&
                                            !bannerAdManager.loaded){
                                        AnalyticsLogger.getInstance(activity10).logEvent("扫描页广告开始加载","扫描页广告开始加载" );
                                        if (bannerAdManager.adView != null) {
                                            bannerAdManager.adView.destroy();
                                        }
                                        bannerAdManager.adView = new AdView(activity10);
                                        bannerAdManager.adView.setAdSize(AdSize.SMART_BANNER);
                                        bannerAdManager.adView.setAdUnitId(bannerAdManager.adUnitId);
                                        bannerAdManager.adView.setAdListener(bannerAdManager.adListener);
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        bannerAdManager.adView.loadAd(adRequest);
                                    }
                                }else{
                                    Activity activity10 = bannerAdManager.activityRef.get();
                                    bannerAdManager.load(activity10, bannerAdManager.adWidth);
                                }
                            }
                        }
                        break;
                    case "ADMOB_NATIVE_HIGH":
                    case "ADMOB_NATIVE_MID":
                    case "ADMOB_NATIVE_DEF":
                        ScanNativeAd.getInstance().load(scanAdCounter.contextRef.get(), adType3,scanAdCounter.getCurrentId());
                        break;
                }
                // The index advances after the switch, as in kind 20.
                scanAdCounter.index++;
                break;
            }
            case 27: {
                InterstitialRequest interstitialRequest = (InterstitialRequest) target;
                String type5 = (String) argument;

                // Only the three ADMOB tiers configure the scan-tab manager; other types just
                // advance the index.
                if ("ADMOB_HIGH".equals(type5) || "ADMOB_MID".equals(type5) || "ADMOB_DEF".equals(type5)) {
                    ScanTabInterstitialAdManager scanTabInterstitialAdManager = ScanTabInterstitialAdManager.getInstance();
                    Context context = interstitialRequest.contextRef.get();
                    // The same wrap to slot 0 as kind 18 when index is past the end.
                    String trim = interstitialRequest.getSlots().get(interstitialRequest.index >= interstitialRequest.getSlots().size() ? 0 : interstitialRequest.index).currentId;
                    scanTabInterstitialAdManager.contextRef = new WeakReference<>(context);

                    if ("ADMOB_HIGH".equals(type5)) {
                        // Only HIGH has a non-empty fallback in firstNonEmpty; MID and DEF both
                        // pass "".
                        scanTabInterstitialAdManager.unitId = scanTabInterstitialAdManager.firstNonEmpty(trim, "YOUR_AD_UNIT_ID_9");
                    } else if ("ADMOB_MID".equals(type5)) {
                        scanTabInterstitialAdManager.unitId = scanTabInterstitialAdManager.firstNonEmpty(trim, "");
                    } else {
                        scanTabInterstitialAdManager.unitId = scanTabInterstitialAdManager.firstNonEmpty(trim, "");
                    }
                    scanTabInterstitialAdManager.fullScreenCallback = new InterstitialListener(scanTabInterstitialAdManager);
                    // Unlike kind 18's load callback, this one is built with the type string as
                    // well as the manager.
                    scanTabInterstitialAdManager.loadCallback = new ScanTabInterstitialLoadCallback(scanTabInterstitialAdManager, type5);

                    // Loading waits for an Activity on the manager. Without one, only the
                    // configuration above is stored.
                    if (scanTabInterstitialAdManager.activityRef != null && scanTabInterstitialAdManager.activityRef.get() != null) {
                        scanTabInterstitialAdManager.load(scanTabInterstitialAdManager.activityRef.get());
                    }
                }
                // The index advances on every run, matched type or not.
                interstitialRequest.index++;
                break;
            }
            case 28: {
                SplashAdLoader splashAdLoader = (SplashAdLoader) target;
                String adType4 = (String) argument;
                switch (adType4) {
                    case "ADMOB_BANNER_HIGH":
                        ResultBannerAd bannerAdManager = ResultBannerAd.getInstance();
                        Context context = splashAdLoader.contextRef.get();
                        String res = splashAdLoader.getCurrentId();
                        bannerAdManager.contextRef = new WeakReference<>(context);
                        if (!TextUtils.isEmpty(adType4)) {
                            if ("ADMOB_BANNER_HIGH".equals(adType4)) {
                                // The fixed id is used only when getCurrentId() returned an empty
                                // or null string.
                                bannerAdManager.adUnitId = TextUtils.isEmpty(res) ? "YOUR_AD_UNIT_ID_10" : res;
                            }
                            bannerAdManager.adListener = new ResultBannerAdListener(bannerAdManager);
                            if (bannerAdManager.activityRef != null) {
                                // adWidth 0 takes the inline AdView path; any other width goes to
                                // load with that width.
                                if (bannerAdManager.adWidth == 0) {
                                    Activity activity10 = bannerAdManager.activityRef.get();
                                    bannerAdManager.activityRef = new WeakReference<>(activity10);
                                    // The same gate as kind 20: a live Activity, a listener and
                                    // loaded false. The old AdView is destroyed before a new one
                                    // is built.
                                    if (activity10 != null && bannerAdManager.adListener != null &&
                                            !bannerAdManager.loaded){
                                        AnalyticsLogger.getInstance(activity10).logEvent("扫描结果页广告开始加载","扫描结果页广告开始加载" );
                                        if (bannerAdManager.adView != null) {
                                            bannerAdManager.adView.destroy();
                                        }
                                        bannerAdManager.adView = new AdView(activity10);
                                        bannerAdManager.adView.setAdSize(AdSize.SMART_BANNER);
                                        bannerAdManager.adView.setAdUnitId(bannerAdManager.adUnitId);
                                        bannerAdManager.adView.setAdListener(bannerAdManager.adListener);
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        bannerAdManager.adView.loadAd(adRequest);
                                    }
                                }else{
                                    Activity activity10 = bannerAdManager.activityRef.get();
                                    bannerAdManager.load(activity10, bannerAdManager.adWidth);
                                }
                            }
                        }
                        break;
                    case "ADMOB_NATIVE_HIGH":
                    case "ADMOB_NATIVE_MID":
                    case "ADMOB_NATIVE_DEF":
                        // All three native types share one call, which passes the type and the
                        // current id.
                        ResultNativeAd.getInstance().load(splashAdLoader.contextRef.get(), adType4,splashAdLoader.getCurrentId());
                        break;
                }
                // The index advances after the switch, as in kind 20.
                splashAdLoader.index++;
                break;
            }
            case 29: {
                BannerAdLoader bannerAdLoader = (BannerAdLoader) target;
                String adType5 = (String) argument;
                if ("ADMOB_HIGH".equals(adType5) || "ADMOB_MID".equals(adType5) || "ADMOB_DEF".equals(adType5)) {
                    InterstitialAdManager interstitialAdManager1 = InterstitialAdManager.getInstance();
                    Context context = bannerAdLoader.contextRef.get();
                    // The same wrap to slot 0 as kind 18 when index has passed the slot count.
                    String trim = bannerAdLoader.getSlots().get(bannerAdLoader.index >= bannerAdLoader.getSlots().size() ? 0 : bannerAdLoader.index).currentId;
                    interstitialAdManager1.contextRef = new WeakReference<>(context);

                    if ("ADMOB_HIGH".equals(adType5)) {
                        // Only HIGH has a fixed fallback id; MID and DEF fall back to "".
                        interstitialAdManager1.unitId = interstitialAdManager1.firstNonEmpty(trim, "YOUR_AD_UNIT_ID_1");
                    } else if ("ADMOB_MID".equals(adType5)) {
                        interstitialAdManager1.unitId = interstitialAdManager1.firstNonEmpty(trim, "");
                    } else {
                        interstitialAdManager1.unitId = interstitialAdManager1.firstNonEmpty(trim, "");
                    }
                    interstitialAdManager1.fullScreenCallback = new InterstitialFullScreenCallback(interstitialAdManager1);
                    // As in kind 27, the load callback gets the type string along with the
                    // manager.
                    interstitialAdManager1.loadCallback = new InterstitialLoadCallback(interstitialAdManager1, adType5);

                    // A load starts only while the manager holds a live Activity; otherwise the
                    // configuration waits on the manager.
                    if (interstitialAdManager1.activityRef != null && interstitialAdManager1.activityRef.get() != null) {
                        interstitialAdManager1.load(interstitialAdManager1.activityRef.get());
                    }
                }
                // The index advances whether or not the type matched or a load started.
                bannerAdLoader.index++;
                break;
            }
        }
    }
}
