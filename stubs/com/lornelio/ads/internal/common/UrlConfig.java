// Stand-in for the house-ad SDK's UrlConfig: the house-ad server's address is not in the tree, so it is empty.
package com.lornelio.ads.internal.common;

public class UrlConfig {
    private UrlConfig() {
    }

    public static String getBaseUrl() {
        return "";
    }
}
