package app.billing;

import verify.PurchaseVerifier;

/** The billing library's own VIP flag, set from the purchases the client finds. */
public final class VipStore implements PurchaseVerifier {
    public volatile boolean vip;

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
