/*
 * Constant arrays of ad type names, one array per placement. Placements with the same sequence
 * still get their own array, so one placement's list can change without touching the others.
 */
package ads;

/**
 * 各广告位依次尝试的广告类型
 */
public class AdPlacementIds {

    public static final String[] nativeThenBannerSlot1 = {
            "ADMOB_NATIVE_HIGH",
            "ADMOB_BANNER_HIGH",
    };

    /**
     * Same two types as the slot 1 array above, in reverse order.
     */
    public static final String[] bannerThenNativeSlot1 = {
            "ADMOB_BANNER_HIGH",
            "ADMOB_NATIVE_HIGH",
    };

    public static final String[] nativeThenBannerSlot2 = {
            "ADMOB_NATIVE_HIGH",
            "ADMOB_BANNER_HIGH",
    };

    public static final String[] nativeThenBannerSlot3 = {
            "ADMOB_NATIVE_HIGH",
            "ADMOB_BANNER_HIGH",
    };

    public static final String[] nativeThenBannerSlot4 = {
            "ADMOB_NATIVE_HIGH",
            "ADMOB_BANNER_HIGH",
    };

    public static final String[] nativeThenBannerSlot5 = {
            "ADMOB_NATIVE_HIGH",
            "ADMOB_BANNER_HIGH",
    };

    /**
     * Single entry, so this placement has no banner type after the native one.
     */
    public static final String[] nativeOnly = {
            "ADMOB_NATIVE_HIGH",
    };

    /**
     * Nine placements, each with only the type ADMOB_HIGH.
     */
    public static final String[] admobHighSlot1 = {"ADMOB_HIGH"};
    public static final String[] admobHighSlot2 = {"ADMOB_HIGH"};
    public static final String[] admobHighSlot3 = {"ADMOB_HIGH"};
    public static final String[] admobHighSlot4 = {"ADMOB_HIGH"};
    public static final String[] admobHighSlot5 = {"ADMOB_HIGH"};
    public static final String[] admobHighSlot6 = {"ADMOB_HIGH"};
    public static final String[] admobHighSlot7 = {"ADMOB_HIGH"};
    public static final String[] admobHighSlot8 = {"ADMOB_HIGH"};
    public static final String[] admobHighSlot9 = {"ADMOB_HIGH"};
}
