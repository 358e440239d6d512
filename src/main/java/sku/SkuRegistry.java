package sku;

/** What the billing client knows about the app's products; SubscriptionTypeCache is the one kind. */
public interface SkuRegistry {
}
