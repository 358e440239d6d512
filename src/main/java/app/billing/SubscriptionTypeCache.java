package app.billing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import sku.SkuRegistry;

/**
 * The billing client's product registry: skuTypes maps a position ("0", "1", ...) to (product id,
 * "subs" or "inapp"), filled once from BillingManager.skuIds.
 */
public final class SubscriptionTypeCache implements SkuRegistry {
    public final Map<String, Pair<String, String>> skuTypes = new ConcurrentHashMap<>();

    /** The app sells subscriptions only: no product id is a one-time purchase. */
    public boolean isOneTimePurchase(String productId) {
        return false;
    }

    /** No product of the app is a super-VIP plan. */
    public boolean isSvipProduct(String productId) {
        return false;
    }
}
