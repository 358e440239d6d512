/*
 * Backs native ads on screen: fetches and shows their images through the URL-keyed bitmap cache
 * GlobalConfig.imageCache, and records show, click and install events for reporting. Events live
 * as one JSON array text in AdReportStore; recordAdsEvent appends and posts once ten are stored,
 * recordAdsInstallEvent and initReportAdsData post at once, and postReports writes a failed batch
 * back. Report work shares the single-thread pool "4_native", image work the cached pool
 * "1_native". Events follow registerView (show), onAdClick (click, remembered in clickedAds by
 * package name), then recordAdsInstallEvent, which only reports packages found there.
 */
package com.lornelio.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.lornelio.ads.IAdListener;
import com.lornelio.ads.INativeAdListener;
import com.lornelio.ads.NativeAd;
import com.lornelio.ads.R;
import com.lornelio.ads.internal.common.GlobalConfig;
import com.lornelio.ads.internal.common.NetworkClient;
import com.lornelio.ads.internal.common.UrlConfig;
import com.lornelio.ads.util.AdReportStore;
import com.lornelio.ads.util.ExecutorManager;
import com.lornelio.ads.util.Logger;

import java.net.URI;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地广告Presenter
 */
public class NativeAdPresenter implements INativeAdListener {
    /**
     * Created anew by each showImages call on the calling thread; the image runnables post their
     * results through it back to that thread.
     */
    private Handler mHandler = null;

    /**
     * dataList is put as a string, so the event array travels as JSON text nested inside the body
     * rather than as a JSON array.
     */
    private String buildReportBody(String appId, String dataList) throws JSONException {

        JSONObject object = new JSONObject();
        object.put("appId", appId);
        object.put("dataList", dataList);
        object.put("version", "1.0.2");
        object.put("lang", GlobalConfig.lang);
        return object.toString();
    }

    /**
     * Posts one batch. On a null response, a retCode other than 1 or any exception, the batch
     * goes back to the store via saveReportData; callers clear the store first.
     */
    private void postReports(String report) {
        try {
            String url = UrlConfig.getBaseUrl() + "/clientAd/reportAdData.html?osType=1";
            String body = buildReportBody(GlobalConfig.appId, report);
            String response = NetworkClient.send(NetworkClient.request(url, body));
            if (response != null) {
                JSONObject responseObj = new JSONObject(response);
                // A missing retCode counts as 0, so only an explicit retCode of 1 is taken as
                // success.
                int retCode = 0;
                if (responseObj.has("retCode")) {
                    retCode = responseObj.getInt("retCode");
                }
                if (retCode != 1) {
                    //上报失败，重新保存到本地
                    Logger.log("上报失败=" + report);
                    AdReportStore.saveReportData(GlobalConfig.context, report);
                } else {
                    Logger.log("上报成功，此时数据=" + AdReportStore.loadReportData(GlobalConfig.context));
                }
            } else {
                //上报失败，重新保存到本地
                Logger.log("上报失败=" + report);
                AdReportStore.saveReportData(GlobalConfig.context, report);
            }
        } catch (Exception e) {
            e.printStackTrace();
            //上报失败，重新保存到本地
            Logger.log("上报失败Exception=" + e + "--数据=" + report);
            AdReportStore.saveReportData(GlobalConfig.context, report);
        }
    }

    /**
     * Sends whatever events are still stored from earlier runs. It uses the same single thread as
     * recordAdsEvent, so this flush can't interleave with an event being appended.
     */
    @Override
    public void initReportAdsData() {
        ExecutorService executorService2 = ExecutorManager.getThreadPool(4, "native");
        executorService2.execute(new Runnable() {
            @Override
            public void run() {
                //首次上报,把之前的数据先上报了
                JSONArray jsonArray = new JSONArray();
                try {
                    String reprotStr = AdReportStore.loadReportData(GlobalConfig.context);
                    // Null or empty stored text leaves the array empty, and then nothing is sent.
                    if (reprotStr != null && !"".equals(reprotStr)) {
                        jsonArray = new JSONArray(reprotStr);
                    }
                    String reportData = jsonArray.toString();
                    if (jsonArray.length() > 0) {
                        //上报
                        Logger.log("初始化上报数据=" + reportData);
                        // The store is emptied before the post, so a failed post leaves exactly
                        // this batch stored again by postReports.
                        AdReportStore.saveReportData(GlobalConfig.context, "");
                        postReports(reportData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Prefetch only: type 0 is the icon, 1 the image, 2 the screen image, and any other value
     * fetches all three. URLs that are empty or already in imageCache are skipped so repeated
     * calls don't download twice, and no view is touched.
     */
    @Override
    public void loadImages(int type, NativeAd ad) {
        ExecutorService executorService = ExecutorManager.getThreadPool(1, "native");
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap iconBitmap = null;
                    Bitmap picBitmap = null;
                    Bitmap screenBitmap = null;
                    switch (type) {
                        case 0:
                            //icon
                            if (ad.getIconUrl() != null && !"".equals(ad.getIconUrl()) && !GlobalConfig.imageCache.containsKey(ad.getIconUrl())) {
                                //没有这张图片,然后再下载
                                iconBitmap = NetworkClient.getBitmap(ad.getIconUrl());
                            }
                            break;
                        case 1:
                            //pic
                            if (ad.getImageUrl() != null && !"".equals(ad.getImageUrl()) && !GlobalConfig.imageCache.containsKey(ad.getImageUrl())) {
                                //没有这张图片,然后再下载
                                picBitmap = NetworkClient.getBitmap(ad.getImageUrl());
                            }
                            break;
                        case 2:
                            //screen
                            if (ad.getScreenUrl() != null && !"".equals(ad.getScreenUrl()) && !GlobalConfig.imageCache.containsKey(ad.getScreenUrl())) {
                                //没有这张图片,然后再下载
                                screenBitmap = NetworkClient.getBitmap(ad.getScreenUrl());
                            }
                            break;
                        default:
                            //icon
                            if (ad.getIconUrl() != null && !"".equals(ad.getIconUrl()) && !GlobalConfig.imageCache.containsKey(ad.getIconUrl())) {
                                //没有这张图片,然后再下载
                                iconBitmap = NetworkClient.getBitmap(ad.getIconUrl());
                            }
                            //pic
                            if (ad.getImageUrl() != null && !"".equals(ad.getImageUrl()) && !GlobalConfig.imageCache.containsKey(ad.getImageUrl())) {
                                //没有这张图片,然后再下载
                                picBitmap = NetworkClient.getBitmap(ad.getImageUrl());
                            }
                            //screen
                            if (ad.getScreenUrl() != null && !"".equals(ad.getScreenUrl()) && !GlobalConfig.imageCache.containsKey(ad.getScreenUrl())) {
                                //没有这张图片,然后再下载
                                screenBitmap = NetworkClient.getBitmap(ad.getScreenUrl());
                            }
                            break;
                    }
                    // Only successful downloads are cached, so a URL whose download returned null
                    // stays uncached and is fetched again on the next call.
                    if (iconBitmap != null) {
                        GlobalConfig.imageCache.put(ad.getIconUrl(), iconBitmap);
                    }
                    if (picBitmap != null) {
                        GlobalConfig.imageCache.put(ad.getImageUrl(), picBitmap);
                    }
                    if (screenBitmap != null) {
                        GlobalConfig.imageCache.put(ad.getScreenUrl(), screenBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The show event (action 2) and onAdShowed fire only on the first call for an ad, guarded by
     * its isShowAd flag; later calls just rebind the click listener. With a null view the show is
     * still recorded, but no click listener is set.
     */
    @Override
    public void registerView(final NativeAd ad, final View view) {
        final IAdListener adListener = ad.getiAdListener();
        if (!ad.isShowAd()) {
            ad.setShowAd(true);
            //广告展示了
            recordAdsEvent(ad, 2);
            if (adListener != null) {
                adListener.onAdShowed();
            }
        }
        if (view != null) {
            //广告被点击
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onAdClicked fires on every click, while onAdClick records the click event
                    // only the first time.
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    onAdClick(ad, view);
                }
            });
        }
    }

    /**
     * Records the first click, then opens the app if installed or its store page if not. A view
     * without a context returns before anything is recorded; the installed check uses
     * GlobalConfig.context, while the activity is started from the view's context.
     */
    @Override
    public void onAdClick(NativeAd ad, View view) {
        //打开应用
        if (view.getContext() == null) return;
        try {
            if (!ad.isClick()) {
                ad.setClick(true);
                //广告点击了
                recordAdsEvent(ad, 3);
                // Keyed by package name so recordAdsInstallEvent can find the ad from the install
                // intent; a later clicked ad for the same package replaces the entry.
                GlobalConfig.clickedAds.put(ad.getPackageName(), ad);
            }
            //判断当前应用是否安装
            Intent intent = GlobalConfig.context.getPackageManager().getLaunchIntentForPackage(ad.getPackageName());
            if (intent == null) {
                //应用未安装，去跳转商店安装
                //打开应用商店应用广告
                intent = new Intent();
                String huaweiMarketPackName = "com.huawei.appmarket";
                Intent huaweiMarketIntent = GlobalConfig.context.getPackageManager().getLaunchIntentForPackage(huaweiMarketPackName);
                // The intent is pinned to that market package only when the manufacturer matches
                // and the market app has a launch intent; otherwise no package is set and the
                // system picks a handler for the market link.
                if ("HUAWEI".equals(GlobalConfig.manufacturer)) {
                    //华为手机,并且安装华为应用商店
                    if (huaweiMarketIntent != null) {
                        intent.setPackage(huaweiMarketPackName);
                    }
                }
                intent.setData(Uri.parse("market://details?id=" + ad.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Applies to both branches, so an installed app's launch intent is sent with the VIEW
            // action as well.
            intent.setAction("android.intent.action.VIEW");
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called on a thread with a Looper, normally the UI thread, because the Handler
     * created here binds to the caller's Looper and the ImageView is updated through it. For type
     * 0, 1 or 2 the bitmap is taken from imageCache or downloaded on the pool thread; any other
     * type does nothing.
     */
    @Override
    public void showImages(final int type, final ImageView imageView, final NativeAd ad) {
        mHandler = new Handler();
        ExecutorService executorService = ExecutorManager.getThreadPool(1, "native");
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap iconBitmap = null;
                    Bitmap picBitmap = null;
                    Bitmap screenBitmap = null;
                    switch (type) {
                        case 0:
                            //icon
                            if (ad.getIconUrl() != null && !"".equals(ad.getIconUrl())) {
                                //包含这张图片直接展示
                                if (GlobalConfig.imageCache.containsKey(ad.getIconUrl())) {
                                    iconBitmap = GlobalConfig.imageCache.get(ad.getIconUrl());
                                } else {
                                    iconBitmap = NetworkClient.getBitmap(ad.getIconUrl());
                                }
                            }
                            final Bitmap finalIconBitmap = iconBitmap;
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    if (finalIconBitmap != null) {
                                        // Cached on the UI thread after a download or cache hit,
                                        // so a later showImages or loadImages for this URL skips
                                        // the network.
                                        GlobalConfig.imageCache.put(ad.getIconUrl(), finalIconBitmap);
                                        imageView.setImageBitmap(finalIconBitmap);
                                    } else {
                                        // The default icon drawable is the fallback for all three
                                        // types, including the image and screen slots.
                                        imageView.setImageResource(R.drawable.default_bg_icon);
                                    }
                                }
                            });


                            break;
                        case 1:
                            //pic
                            if (ad.getImageUrl() != null && !"".equals(ad.getImageUrl())) {
                                //包含这张图片直接展示
                                if (GlobalConfig.imageCache.containsKey(ad.getImageUrl())) {
                                    picBitmap = GlobalConfig.imageCache.get(ad.getImageUrl());
                                } else {
                                    picBitmap = NetworkClient.getBitmap(ad.getImageUrl());
                                }
                            }
                            final Bitmap finalPicBitmap = picBitmap;
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    if (finalPicBitmap != null) {
                                        GlobalConfig.imageCache.put(ad.getImageUrl(), finalPicBitmap);
                                        imageView.setImageBitmap(finalPicBitmap);
                                    } else {
                                        imageView.setImageResource(R.drawable.default_bg_icon);
                                    }
                                }
                            });


                            break;
                        case 2:
                            //screen
                            if (ad.getScreenUrl() != null && !"".equals(ad.getScreenUrl())) {
                                //包含这张图片直接展示
                                if (GlobalConfig.imageCache.containsKey(ad.getScreenUrl())) {
                                    screenBitmap = GlobalConfig.imageCache.get(ad.getScreenUrl());
                                } else {
                                    screenBitmap = NetworkClient.getBitmap(ad.getScreenUrl());
                                }
                            }
                            final Bitmap finalScreenBitmap = screenBitmap;
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    if (finalScreenBitmap != null) {
                                        GlobalConfig.imageCache.put(ad.getScreenUrl(), finalScreenBitmap);
                                        imageView.setImageBitmap(finalScreenBitmap);
                                    } else {
                                        imageView.setImageResource(R.drawable.default_bg_icon);
                                    }
                                }
                            });

                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Drops the ad's three URLs from imageCache on a pool thread, so the next showImages for them
     * downloads again; URLs that are empty or not cached are skipped.
     */
    @Override
    public void onDestroy(final NativeAd ad) {
        ExecutorService executorService = ExecutorManager.getThreadPool(1, "native");
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                //移除缓存的图片
                try {
                    if (ad.getIconUrl() != null && !"".equals(ad.getIconUrl()) && GlobalConfig.imageCache.containsKey(ad.getIconUrl())) {
                        // Only dropped from the cache, not recycled: another ad with the same URL
                        // may still show the bitmap, and it is freed once no view holds it.
                        GlobalConfig.imageCache.remove(ad.getIconUrl());
                    }
                    if (ad.getImageUrl() != null && !"".equals(ad.getImageUrl()) && GlobalConfig.imageCache.containsKey(ad.getImageUrl())) {
                        GlobalConfig.imageCache.remove(ad.getImageUrl());
                    }
                    if (ad.getScreenUrl() != null && !"".equals(ad.getScreenUrl()) && GlobalConfig.imageCache.containsKey(ad.getScreenUrl())) {
                        GlobalConfig.imageCache.remove(ad.getScreenUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @param action 2-广告展示，3-广告点击，4-广告点击转化
     */
    @Override
    public void recordAdsEvent(final NativeAd ad, final int action) {

        // The stored reports are read, extended and written back on one single thread, so events
        // recorded at the same moment don't overwrite each other; postReports runs there too.
        ExecutorService executorService = ExecutorManager.getThreadPool(4, "native");
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                //记录事件
                JSONArray jsonArray = new JSONArray();
                try {
                    String reportData = AdReportStore.loadReportData(GlobalConfig.context);
                    long lastReportTime = AdReportStore.getLastReportTime(GlobalConfig.context);

                    if (reportData != null && !"".equals(reportData)) {
                        jsonArray = new JSONArray(reportData);
                    }

                    // Each event holds the placement id, the ad id, a time value and the action
                    // code.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("advertId", ad.getPlacementId());
                    jsonObject.put("adId", ad.getAdId());
                    long currentTime = System.currentTimeMillis();
                    // time is the gap since AdReportStore's last report time, e.g. last 1000 and
                    // now 5000 store 4000; a gap of zero or less stores the current time itself
                    // instead.
                    long time = currentTime - lastReportTime;
                    jsonObject.put("time", time > 0 ? time : currentTime);
                    jsonObject.put("type", action);

                    Logger.log("记录事件=" + jsonObject.toString());

                    // Putting at index length appends the event to the end of the array.
                    jsonArray.put(jsonArray.length(), jsonObject);

                    reportData = jsonArray.toString();
                    // More than nine means ten or more: with nine events stored, the new one makes
                    // ten and the whole array is posted; below that it is only stored.
                    if (jsonArray.length() > 9) {
                        //大于等于10个数据直接上报
                        Logger.log("大于等于10个数据上报=" + reportData);
                        AdReportStore.saveReportData(GlobalConfig.context, "");
                        postReports(reportData);
                    } else {
                        AdReportStore.saveReportData(GlobalConfig.context, reportData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports a conversion (type 4) when a clicked ad's app gets installed. The package is the
     * scheme-specific part of the intent data, e.g. package:com.example.game gives
     * com.example.game; intents without data, packages not in clickedAds, or ads whose click flag
     * is unset return without recording.
     */
    @Override
    public void recordAdsInstallEvent(final Context context, final Intent intent) {
        //安装成功
        ExecutorService executorService = ExecutorManager.getThreadPool(4, "native");
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                //记录事件
                try {
                    if (intent == null || intent.getDataString() == null) return;
                    String packageName = URI.create(intent.getDataString()).getSchemeSpecificPart();
                    if (!GlobalConfig.clickedAds.containsKey(packageName)) return;
                    NativeAd clickedAd = GlobalConfig.clickedAds.get(packageName);
                    if (!clickedAd.isClick()) return;
                    // Built like the entries of recordAdsEvent but with type 4, and the whole
                    // stored array is posted at once instead of waiting for ten events.
                    JSONArray jsonArray = new JSONArray();
                    String reportData = AdReportStore.loadReportData(GlobalConfig.context);
                    long lastReportTime = AdReportStore.getLastReportTime(GlobalConfig.context);

                    if (reportData != null && !"".equals(reportData)) {
                        jsonArray = new JSONArray(reportData);
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("advertId", clickedAd.getPlacementId());
                    jsonObject.put("adId", clickedAd.getAdId());
                    long currentTime = System.currentTimeMillis();
                    long time = currentTime - lastReportTime;
                    jsonObject.put("time", time > 0 ? time : currentTime);
                    jsonObject.put("type", 4);
                    jsonArray.put(jsonArray.length(), jsonObject);
                    reportData = jsonArray.toString();
                    Logger.log("安装成功，直接上报数据=" + reportData);
                    AdReportStore.saveReportData(GlobalConfig.context, "");
                    postReports(reportData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


}
