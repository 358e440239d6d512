/*
 * Attaches the listener to the banner view and returns a default AdRequest with nothing added.
 * createRequest is only a second name for create, so both give the same result.
 */
package ads.dispatch;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * 横幅广告请求工厂：给 AdView 挂上监听器并构建请求。
 */
public final class AdRequestFactory {

    private AdRequestFactory() {
    }

    public static AdRequest create(AdView adView, AdListener listener) {
        adView.setAdListener(listener);
        return new AdRequest.Builder().build();
    }

    public static AdRequest createRequest(AdView adView, AdListener listener) {
        return create(adView, listener);
    }
}
