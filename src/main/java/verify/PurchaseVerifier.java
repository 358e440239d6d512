package verify;

/** Where the billing client reports the VIP state it finds; VipStore is the one kind. */
public interface PurchaseVerifier {
}
