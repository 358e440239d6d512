/*
 * Carries one purchase-verification request. The constructor takes eleven values plus a bitmask
 * whose set bits null out the matching arguments, and path is left for the caller to fill.
 */
package model;

/** The body PurchaseVerifier sends to the verify server (as JSON, encrypted); path is the endpoint. */
public final class VerifyRequest {
    public String path;
    public String orderId;
    public String productId;
    public String purchaseTime;
    public String purchaseToken;
    public String packageName;
    public String versionName;
    public String versionCode;
    public String requestId;
    public String channel;
    public String platform;
    public String language;

    /** Each bit of defaults leaves the matching argument, in order, unset (null). */
    public VerifyRequest(String orderId, String productId, String purchaseTime, String purchaseToken, String packageName,
                         String versionName, String versionCode, String requestId, String channel, String platform,
                         String language, int defaults) {
        String[] values = {orderId, productId, purchaseTime, purchaseToken, packageName, versionName, versionCode, requestId, channel, platform, language};
        for (int i = 0; i < values.length; i++) {
            // Bit i stands for the i-th argument. For example, defaults = 5 sets bits 0 and 2, so
            // orderId and purchaseTime become null and the other nine keep their values. Bits 11
            // and above match no argument and change nothing.
            if ((defaults & (1 << i)) != 0) {
                values[i] = null;
            }
        }
        this.orderId = values[0];
        this.productId = values[1];
        this.purchaseTime = values[2];
        this.purchaseToken = values[3];
        this.packageName = values[4];
        this.versionName = values[5];
        this.versionCode = values[6];
        this.requestId = values[7];
        this.channel = values[8];
        this.platform = values[9];
        this.language = values[10];
    }
}
