// Stand-in for the house-ad SDK's AdError: why no house ad came.
package com.lornelio.ads;

public class AdError {
    /** The server's failure statuses where the SDK's loader names them; 1 and 2 are the stand-in's own. */
    public static final AdError ERROR_NO_OFFERS = new AdError(1, "No offers");
    public static final AdError ERROR_SERVER_ERROR = new AdError(2, "Server error");
    public static final AdError ERROR_APPID_ERROR = new AdError(101001, "AppId error");
    public static final AdError ERROR_APP_CLOSE_ERROR = new AdError(102002, "App closed");
    public static final AdError ERROR_PLACEMENTID_ERROR = new AdError(101003, "PlacementId error");
    public static final AdError ERROR_PLACEMENTID_CLOSE_ERROR = new AdError(102004, "PlacementId closed");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
