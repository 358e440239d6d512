/*
 * Holds one rewarded interstitial for the beautify flow as a shared singleton. loadAd starts a
 * load through the loadCallback set from outside, and that callback stores the ad and sets loaded.
 * showAd shows a loading dialog and posts an AdTask with this manager and the activity one second
 * later. The full-screen callback clears loaded on dismissal or show failure and calls loadAd
 * again with the remembered activity, so loading, showing and reloading form a cycle.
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

public class BeautifyRewardManager {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    public static volatile BeautifyRewardManager instance;

    public RewardedInterstitialAd ad;
    public OnUserEarnedRewardListener rewardListener;
    public RewardedInterstitialAdLoadCallback loadCallback;
    public FullScreenContentCallback fullScreenCallback;

    public ProgressDialog progressDialog;

    public WeakReference<Activity> activityRef;

    public boolean loaded = false;
    public String adUnitId = "";

    public static BeautifyRewardManager getInstance() {
        if (instance == null) {
            synchronized (BeautifyRewardManager.class) {
                if (instance == null) {
                    instance = new BeautifyRewardManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns def when value is null or empty. For example, valueOrDefault("", "x") gives "x" and
     * valueOrDefault("a", "x") gives "a".
     */
    public final String valueOrDefault(String value, String def) {
        return TextUtils.isEmpty(value) ? def : value;
    }

    public void loadAd(Activity activity) {
        // The activity is stored before the guard so that the reload in the full-screen callback
        // has one even when this call starts nothing.
        activityRef = new WeakReference<>(activity);
        // The loaded check blocks a second load while an unshown ad is held; without loadCallback
        // there is nowhere to deliver a result.
        if (activity == null || loaded || loadCallback == null) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(activity, adUnitId, adRequest, loadCallback);
    }

    public void setLoaded(boolean bool) {
        this.loaded = bool;
        Log.e("sb.h1", "isLoaded-----" + bool);
    }

    public void showAd(Activity activity) {
        // Nothing happens until a load has succeeded and has not since been cleared by a dismissal
        // or a show failure.
        if (ad == null || !loaded) {
            return;
        }
        // A dialog left over from an earlier call is dismissed first; errors are only logged, so
        // showing continues.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Throwable throwable) {
                Log.e("sb.h1", throwable.toString());
            }
        }
        // No dialog is shown for a finishing activity, and progressDialog then keeps its earlier
        // reference.
        if (!activity.isFinishing()) {
            progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.str_loading));
        }
        // A Handler built with no arguments binds to the calling thread's Looper, so showAd must
        // run on a thread that has one; the AdTask runs 1000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new AdTask(this, activity), 1000);
    }


}
