/*
 * Holds one rewarded interstitial for the translate flow as a shared singleton. loadAd starts a
 * load through the loadCallback set from outside, which stores the ad and sets loaded. showAd
 * shows a loading dialog and posts an AdTask with this manager and the activity one second later.
 * The full-screen callback clears loaded on dismissal or show failure and calls loadAd again with
 * activityRef, so loading, showing and reloading repeat.
 */
package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

import ads.dispatch.AdTask;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public class TranslateRewardManager {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    public static volatile TranslateRewardManager instance;

    public RewardedInterstitialAd ad;
    public OnUserEarnedRewardListener rewardListener;
    public RewardedInterstitialAdLoadCallback loadCallback;
    public FullScreenContentCallback fullScreenCallback;

    public ProgressDialog progressDialog;

    public WeakReference<Activity> activityRef;

    public boolean loaded = false;
    public String adUnitId = "";

    public static TranslateRewardManager getInstance() {
        if (instance == null) {
            synchronized (TranslateRewardManager.class) {
                if (instance == null) {
                    instance = new TranslateRewardManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns def when value is null or empty. For example, resolveAdUnitId(null, "id") gives "id"
     * and resolveAdUnitId("u", "id") gives "u".
     */
    public final String resolveAdUnitId(String value, String def) {
        return TextUtils.isEmpty(value) ? def : value;
    }

    public void loadAd(Activity activity) {
        // The activity is stored before the guard so the full-screen callback can reload with it
        // even when this call starts nothing.
        activityRef = new WeakReference<>(activity);
        // While an unshown ad is held, loaded blocks a second load; a null loadCallback means no
        // result could be delivered.
        if (activity == null || loaded || loadCallback == null) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(activity, adUnitId, adRequest, loadCallback);
    }

    public void setLoaded(boolean bool) {
        this.loaded = bool;
        Log.e("sb.k1", "isLoaded-----" + bool);
    }

    public void showAd(Activity activity) {
        // Shows nothing until a load has succeeded and has not since been cleared by a dismissal
        // or a show failure.
        if (ad == null || !loaded) {
            return;
        }
        // An earlier dialog is closed first; a failing dismiss is only logged, so the show still
        // proceeds.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Throwable throwable) {
                Log.e("sb.k1", throwable.toString());
            }
        }
        // A finishing activity gets no dialog, and progressDialog keeps its earlier reference.
        if (!activity.isFinishing()) {
            progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.str_loading));
        }
        // A Handler built with no arguments uses the calling thread's Looper, so showAd must be
        // called on a thread that has one; the AdTask runs after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new AdTask(this, activity), 1000);
    }


}
