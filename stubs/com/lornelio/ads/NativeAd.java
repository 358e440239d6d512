// Stand-in for the house-ad SDK's NativeAd: one house ad's data; a registered view reports shown and clicks.
package com.lornelio.ads;

import android.view.View;

public class NativeAd {
    private int adId;
    private String name;
    private String packageName;
    private String description;
    private String iconUrl;
    private String imageUrl;
    private String screenUrl;
    private String adUrl;
    private int isAd;
    private String placementId;
    private IAdListener iAdListener;
    private boolean showAd;
    private boolean click;

    /** Shown once per ad (onAdShowed); each click on the view calls onAdClicked. */
    public void registerView(View view) {
        final IAdListener listener = iAdListener;
        if (!showAd) {
            showAd = true;
            if (listener != null) listener.onAdShowed();
        }
        if (view != null) {
            view.setOnClickListener(v -> {
                click = true;
                if (listener != null) listener.onAdClicked();
            });
        }
    }

    public void onDestroy() {
        iAdListener = null;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getScreenUrl() {
        return screenUrl;
    }

    public void setScreenUrl(String screenUrl) {
        this.screenUrl = screenUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public IAdListener getiAdListener() {
        return iAdListener;
    }

    public void setiAdListener(IAdListener iAdListener) {
        this.iAdListener = iAdListener;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
