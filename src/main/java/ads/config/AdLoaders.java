package ads.config;

/**
 * 应用启动时开始各广告位的轮询加载：每个加载器取第一个广告位，设置对应广告管理器的广告单元和回调，
 * 原生广告和开屏广告随即加载，其余广告在页面调用管理器的 load(activity) 时加载。
 * 需在 MyApplication.instance 赋值之后调用（加载器从它取上下文）。
 */
public final class AdLoaders {

    private AdLoaders() {
    }

    public static void startAll() {
        if (InterstitialAdLoader.instance == null) InterstitialAdLoader.instance = new InterstitialAdLoader();
        InterstitialAdLoader.instance.loadNext();
        if (BannerAdLoader.instance == null) BannerAdLoader.instance = new BannerAdLoader();
        BannerAdLoader.instance.loadNext();
        if (NativeAdLoader.instance == null) NativeAdLoader.instance = new NativeAdLoader();
        NativeAdLoader.instance.loadNext();
        if (OpenAdLoader.instance == null) OpenAdLoader.instance = new OpenAdLoader();
        OpenAdLoader.instance.loadNext();
        RewardAdLoader.getInstance().loadNext();
        SplashAdLoader.getInstance().loadNext();
        AdStatsHub.getInstance().loadNext();
        ExitAdLoadRequest.getInstance().loadNext();
        AppOpenLoadRequest.getInstance().loadNext();
        HomeAdRotation.getInstance().loadNext();
        AppOpenRequest.getInstance().loadNext();
        NativeRequest.getInstance().loadNext();
        ScanAdCounter.getInstance().loadNext();
        InterstitialRequest.getInstance().loadNext();
        InterstitialLoadRequest.getInstance().loadNext();
        FullScreenLoadRequest.getInstance().loadNext();
    }
}
