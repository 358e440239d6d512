package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.scanner.tools.ScannerPrefs;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * 把某个广告位已加载的原生广告（优先）或横幅广告放进页面的广告容器；会员不展示广告。
 */
public final class AdSlotView {

    private AdSlotView() {
    }

    /**
     * 返回 true 表示已放入广告；会员或没有已加载的广告时返回 false（会员时容器隐藏并清空）。
     */
    public static boolean show(Context context, ViewGroup container, boolean nativeLoaded, NativeAd nativeAd,
                               String nativeUnitId, boolean bannerLoaded, AdView bannerView) {
        if (context == null || container == null) {
            return false;
        }
        if (ScannerPrefs.getBooleanOrDefault(context, "is_vip")) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            return false;
        }
        if (nativeLoaded && nativeAd != null) {
            container.removeAllViews();
            container.addView(inflateNative(context, nativeAd, nativeUnitId));
            container.setVisibility(View.VISIBLE);
            return true;
        }
        if (bannerLoaded && bannerView != null) {
            container.removeAllViews();
            // 同一个横幅可能还挂在上一个页面的容器里
            if (bannerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            container.addView(bannerView);
            container.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * 与退出弹窗相同的原生广告布局 item_admob_big_scanner。
     */
    static NativeAdView inflateNative(Context context, NativeAd nativeAd, String adUnitId) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.item_admob_big_scanner, null);
        adView.setHeadlineView(adView.findViewById(R.id.tv_ad_name));
        adView.setBodyView(adView.findViewById(R.id.tv_ad_paper));
        adView.setIconView(adView.findViewById(R.id.iv_ad_cover));
        adView.setMediaView((MediaView) adView.findViewById(R.id.iv_ad_image));
        adView.setCallToActionView(adView.findViewById(R.id.btn_fb_install));
        ((TextView) adView.getHeadlineView()).setText(AdTextUtils.orEmpty("" + nativeAd.getHeadline(), "admob", adUnitId));
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            ((ImageView) adView.getIconView()).setImageResource(R.drawable.exit_empty_photo);
        }
        adView.setNativeAd(nativeAd);
        return adView;
    }
}
