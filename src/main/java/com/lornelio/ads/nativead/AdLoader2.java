/*
 * Fetches native ads for one placement off the calling thread and hands them to the builder's
 * IAdListener. loadAds posts the JSON from encodeRequest to the materials endpoint, turns each
 * adList entry into a NativeAd stamped with the placement id and listener, and ends with
 * onAdLoadSuccess or a single onAdError. A successful reply also stores nextStartId per placement,
 * and buildRequestJson sends that stored value as startId on the next load, so consecutive loads
 * page through the server's list.
 */
package com.lornelio.ads.nativead;

import android.util.Log;

import com.lornelio.ads.AdError;
import com.lornelio.ads.EAdBuilder;
import com.lornelio.ads.IAdListener;
import com.lornelio.ads.NativeAd;
import com.lornelio.ads.internal.common.GlobalConfig;
import com.lornelio.ads.internal.common.NetworkClient;
import com.lornelio.ads.internal.common.UrlConfig;
import com.lornelio.ads.util.AdReportStore;
import com.lornelio.ads.util.ExecutorManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告加载类
 */
public class AdLoader2 {

    /**
     * 加载数据
     */
    public static void loadAds(final String appId, final EAdBuilder builder) {
        // Key "1_load" gives a cached pool, so overlapping loads each run on their own thread, and
        // every listener callback below arrives on that pool thread rather than on the caller's
        // thread.
        ExecutorService executorService = ExecutorManager.getThreadPool(1, "load");
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                IAdListener adListener = builder.getmAdListener();
                try {
                    String url = UrlConfig.getBaseUrl() + "/clientAd/getAdMaterials.html?osType=1";
                    Log.i("LoadAdsControl", "loadAd url=" + url);

                    // Blocking network call; the request body is the plain JSON text returned by
                    // encodeRequest.
                    String response = NetworkClient.send(NetworkClient.request(url, encodeRequest(appId, builder)));
                    // A null response is reported to the listener as ERROR_SERVER_ERROR.
                    if (response != null) {
                        JSONObject responseObj = new JSONObject(response);
                        // A reply without retCode counts as 0, which is failure, and falls through
                        // to the failStatus branch.
                        int retCode = 0;
                        if (responseObj.has("retCode")) {
                            retCode = responseObj.getInt("retCode");
                        }
                        if (retCode == 1) {
                            //广告数据
                            int nextStartId = 0;
                            if (responseObj.has("nextStartId")) {
                                nextStartId = responseObj.getInt("nextStartId");
                            }
                            int isAd = 0;
                            if (responseObj.has("isAd")) {
                                isAd = responseObj.getInt("isAd");
                            }
                            // Saved before the list is parsed, so the next request's startId
                            // advances even when every entry is filtered out below; a reply
                            // without nextStartId stores 0.
                            AdReportStore.saveStartId(GlobalConfig.context, builder.getmPlacementId(), nextStartId);
                            // Without adList the loop sees an empty array and the load ends as
                            // ERROR_NO_OFFERS.
                            JSONArray adListData = new JSONArray();
                            if (responseObj.has("adList")) {
                                adListData = responseObj.getJSONArray("adList");
                            }
                            ArrayList<NativeAd> adList = new ArrayList<NativeAd>();
                            if (adListData != null) {
                                for (int i = 0; i < adListData.length(); i++) {
                                    // An entry that is not a JSON object makes getJSONObject
                                    // throw, which ends the whole load in the catch below.
                                    JSONObject object = adListData.getJSONObject(i);
                                    if (object == null) continue;
                                    NativeAd ad = new NativeAd();
                                    ad.setAdId(object.has("id") ? object.getInt("id") : 0);
                                    ad.setName(object.has("ad_name") ? object.getString("ad_name") : "");
                                    ad.setPackageName(object.has("pkg_name") ? object.getString("pkg_name") : "");
                                    // Ads whose package already has a launch intent, meaning the
                                    // app is installed, are dropped; e.g. three entries with two
                                    // installed give a one-element list, and all installed give
                                    // ERROR_NO_OFFERS. With no GlobalConfig.context nothing is
                                    // filtered.
                                    if (GlobalConfig.context != null && GlobalConfig.context.getPackageManager().getLaunchIntentForPackage(ad.getPackageName()) != null) {
                                        //应用已经安装
                                        continue;
                                    }
                                    ad.setDescription(object.has("ad_des") ? object.getString("ad_des") : "");
                                    ad.setIconUrl(object.has("icon_url") ? object.getString("icon_url") : "");
                                    ad.setImageUrl(object.has("pic_url") ? object.getString("pic_url") : "");
                                    ad.setScreenUrl(object.has("screen_url") ? object.getString("screen_url") : "");
                                    ad.setAdUrl(object.has("ad_url") ? object.getString("ad_url") : "");
                                    // isAd is read from the top level of the reply, so every ad of
                                    // one load carries the same value.
                                    ad.setIsAd(isAd);
                                    ad.setiAdListener(adListener);
                                    ad.setPlacementId(builder.getmPlacementId());
                                    adList.add(ad);
                                }
                            }
                            if (adList.size() > 0) {
                                adListener.onAdLoadSuccess(adList);
                            } else {
                                adListener.onAdError(AdError.ERROR_NO_OFFERS);
                            }
                        } else {
                            // getInt throws when failStatus is missing, so a failure reply without
                            // it ends in the catch as ERROR_SERVER_ERROR.
                            int failStatus = responseObj.getInt("failStatus");
                            AdError error;
                            if (failStatus == 101001) {//appId错误
                                error = AdError.ERROR_APPID_ERROR;
                            } else if (failStatus == 102002) {//app关闭
                                error = AdError.ERROR_APP_CLOSE_ERROR;
                            } else if (failStatus == 101003) {//占位id错误
                                error = AdError.ERROR_PLACEMENTID_ERROR;
                            } else if (failStatus == 102004) {//占位id关闭
                                error = AdError.ERROR_PLACEMENTID_CLOSE_ERROR;
                            } else {//服务器错误
                                error = AdError.ERROR_SERVER_ERROR;
                            }
                            adListener.onAdError(error);
                        }
                    } else {
                        adListener.onAdError(AdError.ERROR_SERVER_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    adListener.onAdError(AdError.ERROR_SERVER_ERROR);
                }
            }
        });
    }

    /**
     * startId is the value loadAds last saved for this placement through
     * AdReportStore.saveStartId, item is the ad count asked for via getmAdsNum, and lang comes
     * from GlobalConfig.
     */
    private static String buildRequestJson(String appId, EAdBuilder builder) throws JSONException {

        JSONObject object = new JSONObject();
        object.put("appId", appId);
        object.put("advertId", builder.getmPlacementId());
        object.put("startId", AdReportStore.getStartId(GlobalConfig.context, builder.getmPlacementId()));
        object.put("item", builder.getmAdsNum());
        object.put("version", "1.0.2");
        object.put("lang", GlobalConfig.lang);
        return object.toString();
    }

    /**
     * Returns the JSON text exactly as built, with no further encoding; loadAds sends it as the
     * request body.
     */
    public static String encodeRequest(String appId, EAdBuilder builder) throws JSONException {
        String json = buildRequestJson(appId, builder);
        return json;
    }

}
