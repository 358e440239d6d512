package verification;

/** The verify server's answer to a purchase, read from its JSON. */
public final class PurchaseResult {
    public String actionId;
    public int retCode;
}
