package billing2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import app.billing.BillingManager;
import app.billing.PurchaseReporter;
import app.billing.SubscriptionTypeCache;

import callback.PurchaseCallback;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.a.l_2;
import com.google.android.gms.internal.play_billing.zzb;

import kotlin.jvm.functions.Function2;

import i3.i_2;
import i3.j_2;
import i3.n_2;
import i3.q_2;
import i3.r_2;
import i3.v_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.GlobalScope;



import sku.SkuRegistry;

import kotlin.Unit;

import wc.h_2;

/**
 * Wraps the Play billing client. This object is the purchase listener given to the client in the
 * constructor and the setup listener given to q_2 in connect(). Purchase updates arrive in c() and
 * setup results arrive in b().
 */
public final class GoogleBillingClient implements i3.c_2, i_2 {
    @NotNull public final Context context;

    @NotNull public final CoroutineScope scope;

    @NotNull public final List<Purchase> purchases;

    @NotNull public final List<kotlin.Pair<String, com.android.billingclient.api.c_2>> pendingSkus;

    @NotNull public i3.b_2 billingClient;

    public volatile boolean initialized;

    @Nullable public PurchaseCallback callback;

    @Nullable public l_2 listener;

    @Nullable public SkuRegistry skuRegistry;

    @Nullable public com.android.billingclient.api.c_2 productDetails;

    /**
     * Constructs the GoogleBillingClient with the provided context.
     *
     * @param context Context whose application context backs the billing client.
     */
    public GoogleBillingClient(@NotNull Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        kotlin.coroutines.CoroutineContext coroutineContext = kotlin.coroutines.CoroutineContext.a_2.a_3.d((Job) job, mainDispatcher);
        scope = new rd.e_2(coroutineContext); // Scope bound to the main dispatcher
        // Both lists are written from the purchase-update callback and cleared from the setup
        // coroutine, so they are synchronized. Iterating over them still needs a lock on the list.
        List synchronizedList = Collections.synchronizedList(new ArrayList<>());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(synchronizedList, "synchronizedList(arrayListOf())");
        purchases = synchronizedList;
        List synchronizedList2 = Collections.synchronizedList(new ArrayList<>());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(synchronizedList2, "synchronizedList(arrayListOf())");
        pendingSkus = synchronizedList2;

        // The billing client gets the application context, never the passed one. A null
        // application context fails here, before any field that depends on the client is used.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            billingClient = new com.android.billingclient.api.a_2(true, applicationContext, this);
        }
    }

    /**
     * Does nothing when the client already reports a connection. Every other outcome is reported
     * through b(), except a successful bind.
     */
    public final void connect() {
        if (!billingClient.a()) { // If not already connected
            initialized = false;

            com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2) this.billingClient;
            // Reached only if the connection came up between the outer check and this one.
            if (client.a()) {
                zzb.zzn("BillingClient", "Service connection is valid. No need to re-initialize.");
                b(r_2.i); // Already connected
            } else {
                int i = client.a;
                if (i == 1) {
                    zzb.zzo("BillingClient", "Client is already in the process of connecting to billing service.");
                    b(r_2.d); // Connection already in progress
                } else if (i == 3) {
                    zzb.zzo("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    b(r_2.j); // Client is closed
                } else {
                    // Marks the client as connecting before binding, so a second connect() during
                    // the bind takes the branch for a connection already in progress instead of
                    // binding twice.
                    client.a = 1;
                    androidx.appcompat.widget.p_2 receiverManager = client.d;
                    Objects.requireNonNull(receiverManager);
                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    v_2 localBroadcastManager = (v_2) receiverManager.e;

                    Context context = (Context) receiverManager.d;
                    // The flag keeps repeated connect() calls from registering the same receiver
                    // more than once.
                    if (!localBroadcastManager.c) {
                        context.registerReceiver((v_2) localBroadcastManager.d.e, intentFilter);
                        localBroadcastManager.c = true;
                    }

                    zzb.zzn("BillingClient", "Starting in-app billing setup.");
                    client.g = new q_2(client, this);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");

                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);

                    // Only the first resolved service is used. It must belong to
                    // com.android.vending and have a class name, otherwise setup falls through to
                    // the unavailable result.
                    if (services != null && !services.isEmpty()) {
                        ResolveInfo resolveInfo = services.get(0);

                        if (resolveInfo.serviceInfo != null) {
                            String packageName = resolveInfo.serviceInfo.packageName;
                            String className = resolveInfo.serviceInfo.name;

                            if (!"com.android.vending".equals(packageName) || className == null) {
                                zzb.zzo("BillingClient", "The device doesn't have valid Play Store.");
                            } else {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent i2 = new Intent(intent);

                                i2.setComponent(component);
                                i2.putExtra("playBillingLibraryVersion", client.b);
                                if (client.e.bindService(i2, client.g, 1)) { // 1 = BIND_AUTO_CREATE
                                    zzb.zzn("BillingClient", "Service was bonded successfully.");

                                    // No result is passed to b() on this path.
                                    return; // Success
                                }

                                zzb.zzo("BillingClient", "Connection to Billing service is blocked.");
                            }
                        }
                    }

                    // Every failed path resets the state to 0, so a later connect() can try again.
                    client.a = 0;
                    zzb.zzn("BillingClient", "Billing service unavailable on device.");
                    b(r_2.c); // Service unavailable
                }
            }
        }
    }

    @Override
    public void b(@NotNull i3.d_2 billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        // Only response code 0 starts the refresh. Any other setup result is ignored here.
        if (responseCode == 0) {
            // Clears cached state and queries purchases and products again once setup succeeds
            final class SetupTask extends ad.h_2 implements Function2 {
                public SetupTask(kotlin.coroutines.Continuation<? super SetupTask> continuation) {
                    super(2, (kotlin.coroutines.Continuation) continuation);
                }

                @Override
                @NotNull
                public final kotlin.coroutines.Continuation<Unit> a(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
                    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SetupTask((kotlin.coroutines.Continuation) continuation);
                }

                @Override
                public Object f(Object coroutineScope, Object continuation) {
                    CoroutineScope scope = (CoroutineScope) coroutineScope;
                    kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                    SetupTask task = new SetupTask(completion);
                    Unit unit = Unit.INSTANCE;
                    task.h(unit);
                    return unit;
                }

                @Override
                @Nullable
                public final Object h(@NotNull Object obj) {
                    vc.h_2.b(obj);
                    // Cached lists are emptied before querying again, so entries from a previous
                    // connection don't survive a reconnect.
                    purchases.clear();
                    pendingSkus.clear();
                    queryPurchases(GoogleBillingClient.this);
                    queryProducts(GoogleBillingClient.this);

                    return Unit.INSTANCE;
                }
            }
            kotlinx.coroutines.BuildersKt.b(scope, Dispatchers.getIO(), 0, new SetupTask(null), 2, null);
        }
    }

    @Override
    public void c(@NotNull i3.d_2 billingResult, @Nullable List<Purchase> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.e("billing", "\u54cd\u5e94code :" + billingResult.a + " \nresponse msg : " + billingResult.b);
        // This check runs before the response code is read. A result with no purchases is always
        // reported as failure 1, even with code 0.
        if (list == null || list.isEmpty()) {
            l_2 purchaseListener = listener;
            if (purchaseListener != null) {
                purchaseListener.c(1, billingResult.b, "failure: MutableList<Purchase> is null");
            }
            return;
        }
        int responseCode = billingResult.a;
        // Both of these codes map to listener code 2. User cancel and all other codes map to 1.
        if (responseCode == -2 || responseCode == -1) {
            l_2 purchaseListener = listener;
            if (purchaseListener != null) {
                purchaseListener.c(2, billingResult.b, "failure: feature not supported or service disconnected");
            }
        } else if (responseCode == 0) {
            // All purchases are stored, but only the first one is reported, acknowledged and
            // handled below.
            purchases.addAll(list);
            Purchase purchase = list.get(0);
            // The report is started only when a callback is registered.
            if (callback != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchase, "purchase");
                kotlinx.coroutines.BuildersKt.b(GlobalScope.INSTANCE, null, 0, new PurchaseReporter(purchase, null), 3, null);
            }
            l_2 purchaseListener = listener;
            if (purchaseListener != null) {
                purchaseListener.c(-2, "pay success and verifying", "verify : start verify purchase");
            }
            // The type comes from the last fetched productDetails, not from the purchase. If
            // productDetails is null, neither branch runs, but HandlePurchaseTask is still
            // launched.
            com.android.billingclient.api.c_2 details = this.productDetails;
            String productType;
            if (details != null) {
                productType = details.d;
            } else {
                productType = null;
            }
            // Subscriptions are acknowledged directly. In-app purchases are acknowledged only if
            // handleInAppPurchase finds a one-time product.
            if (kotlin.jvm.internal.Intrinsics.areEqual(productType, "subs")) {
                acknowledgePurchase(purchase);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(productType, "inapp")) {
                handleInAppPurchase(purchase);
            }
            kotlinx.coroutines.BuildersKt.b(scope, Dispatchers.getIO(), 0, new HandlePurchaseTask(this, purchase, null), 2, null);
        } else if (responseCode == 1) {
            l_2 purchaseListener = listener;
            if (purchaseListener != null) {
                purchaseListener.c(1, billingResult.b, "failure: user canceled");
            }
        } else {
            l_2 purchaseListener = listener;
            if (purchaseListener != null) {
                purchaseListener.c(1, billingResult.b, "failure: unknow error");
            }
        }
    }

    /** Queries owned subscriptions and in-app purchases. */
    public static final void queryPurchases(GoogleBillingClient googleBillingClient) {
        // Both callbacks share this instance. Tag 0 marks the subscription query and tag 1 the
        // in-app query.
        kotlin.jvm.internal.Ref.IntRef countdown = new kotlin.jvm.internal.Ref.IntRef();

        i3.b_2 billingClient = googleBillingClient.billingClient;
        j_2.a_2 queryPurchaseParams = new j_2.a_2();

        queryPurchaseParams.a = "subs";
        billingClient.c(queryPurchaseParams.a(), new PurchaseQueryCallback(countdown, googleBillingClient, 0));

        i3.b_2 billingClient2 = googleBillingClient.billingClient;
        j_2.a_2 queryPurchaseParams2 = new j_2.a_2();

        queryPurchaseParams2.a = "inapp";
        billingClient2.c(queryPurchaseParams2.a(), new PurchaseQueryCallback(countdown, googleBillingClient, 1));
    }

    /** Splits the registered SKUs into subscription and in-app products and queries their details. */
    public static final void queryProducts(GoogleBillingClient googleBillingClient) {
        Objects.requireNonNull(googleBillingClient);
        // Tags 2 and 3 below mark the subscription and in-app product queries that share this
        // instance.
        kotlin.jvm.internal.Ref.IntRef countdown = new kotlin.jvm.internal.Ref.IntRef();
        ConcurrentHashMap subsMap = new ConcurrentHashMap<>();
        ConcurrentHashMap inappMap = new ConcurrentHashMap<>();
        SkuRegistry registry = googleBillingClient.skuRegistry;
        // With no registry, no product query is sent at all.
        if (registry != null) {
            // Assumes the registry is a SubscriptionTypeCache. Any other implementation throws
            // ClassCastException.
            SubscriptionTypeCache cache = (SubscriptionTypeCache) registry;
            // The cache is filled only once. Later changes to skuIds are not picked up while it
            // holds entries.
            if (cache.skuTypes.isEmpty()) {
                Iterable skuIds = BillingManager.getInstance().skuIds;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(skuIds, "getInstance().skuIds");
                int index = 0;
                for (Object item : skuIds) {
                    int nextIndex = index + 1;
                    // index wraps negative only after Integer.MAX_VALUE items. It is checked
                    // before use as a key.
                    if (index < 0) {
                        h_2.g();
                        throw null;
                    }
                    String id = (String) item;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "id");
                    if (cache.isOneTimePurchase(id)) {
                        // Keys are the position as a string. For example, skuIds [a, b] give "0" →
                        // (a, type) and "1" → (b, type).
                        cache.skuTypes.put(String.valueOf(index), new kotlin.Pair<>(id, "inapp"));
                    } else {
                        cache.skuTypes.put(String.valueOf(index), new kotlin.Pair<>(id, "subs"));
                    }
                    index = nextIndex;
                }
            }
            Map skuTypes = cache.skuTypes;
            if (skuTypes != null) {
                for (Map.Entry entry : (Set<Map.Entry>) skuTypes.entrySet()) {
                    String productId = (String) ((kotlin.Pair) entry.getValue()).c;
                    String productType = (String) ((kotlin.Pair) entry.getValue()).d;
                    // Anything not typed "subs" goes to the in-app group. Both maps are keyed by
                    // product id, so a duplicate id becomes one product.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(productType, "subs")) {
                        subsMap.put(productId, productType);
                        continue;
                    }
                    inappMap.put(productId, productType);
                }
            }
        }
        ArrayList<com.android.billingclient.api.d_2.b_2> subsProducts = new ArrayList<>();
        Iterable subsEntries = subsMap.entrySet();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subsEntries, "subsMap.entries");
        for (Map.Entry entry : (Iterable<Map.Entry>) subsEntries) {
            com.android.billingclient.api.d_2.b_2.a_2 productBuilder = new com.android.billingclient.api.d_2.b_2.a_2();
            productBuilder.a = (String) entry.getKey();
            productBuilder.b = (String) entry.getValue();
            subsProducts.add(productBuilder.a());
        }
        // An empty group sends no query, so no callback with that tag is invoked.
        if (!subsProducts.isEmpty()) {
            com.android.billingclient.api.d_2.a_2 paramsBuilder = new com.android.billingclient.api.d_2.a_2();
            paramsBuilder.a(subsProducts);
            com.android.billingclient.api.d_2 params = new com.android.billingclient.api.d_2(paramsBuilder);
            googleBillingClient.billingClient.b(params, new PurchaseQueryCallback(countdown, googleBillingClient, 2));
        }
        ArrayList<com.android.billingclient.api.d_2.b_2> inappProducts = new ArrayList<>();
        Iterable inappEntries = inappMap.entrySet();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inappEntries, "inappMap.entries");
        for (Map.Entry entry : (Iterable<Map.Entry>) inappEntries) {
            com.android.billingclient.api.d_2.b_2.a_2 productBuilder = new com.android.billingclient.api.d_2.b_2.a_2();
            productBuilder.a = (String) entry.getKey();
            productBuilder.b = (String) entry.getValue();
            inappProducts.add(productBuilder.a());
        }
        if (!inappProducts.isEmpty()) {
            com.android.billingclient.api.d_2.a_2 paramsBuilder = new com.android.billingclient.api.d_2.a_2();
            paramsBuilder.a(inappProducts);
            com.android.billingclient.api.d_2 params = new com.android.billingclient.api.d_2(paramsBuilder);
            googleBillingClient.billingClient.b(params, new PurchaseQueryCallback(countdown, googleBillingClient, 3));
        }
    }

    /** Acknowledges the purchase when it is a one-time product; otherwise only reads its product id. */
    public final void handleInAppPurchase(Purchase purchase) {
        // Only the first product id is checked. An empty product list throws here.
        SkuRegistry registry = skuRegistry;
        boolean isOneTimePurchase = false;

        // With no registry, the purchase counts as not one-time and is never acknowledged.
        if (registry != null) {
            Object product = purchase.d().get(0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(product, "purchase.products[0]");
            isOneTimePurchase = ((SubscriptionTypeCache) registry).isOneTimePurchase((String) product);
        }

        if (!isOneTimePurchase) {
            SkuRegistry registry2 = skuRegistry;
            if (registry2 != null) {
                Object product = purchase.d().get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(product, "purchase.products[0]");
                String productId = (String) product;
                SubscriptionTypeCache cache = (SubscriptionTypeCache) registry2;
            }
            if (skuRegistry != null) {
                Object product = purchase.d().get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(product, "purchase.products[0]");
                String productId2 = (String) product;
            }
            if (skuRegistry != null) {
                Object product = purchase.d().get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(product, "purchase.products[0]");
                String productId3 = (String) product;
            }
            return;
        }

        acknowledgePurchase(purchase);
    }

    public final void acknowledgePurchase(final Purchase purchase) {
        // A missing "acknowledged" key counts as acknowledged. Only purchases explicitly marked
        // false are sent.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            String purchaseToken = purchase.c();
            i3.b_2 billingClient = this.billingClient;
            // A null token throws before the connection is checked. An empty token is reported to
            // the listener instead.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            i3.a_2 acknowledgePurchaseParams = new i3.a_2();
            acknowledgePurchaseParams.a = purchaseToken;
            AcknowledgeListener acknowledgeListener = new AcknowledgeListener(this, purchase, 0);

            com.android.billingclient.api.a_2 builder = (com.android.billingclient.api.a_2) billingClient;
            // When disconnected, the listener receives r_2.j and no request is sent.
            if (!builder.a()) {
                acknowledgeListener.a(r_2.j);
            } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                zzb.zzo("BillingClient", "Please provide a valid purchase token.");
                acknowledgeListener.a(r_2.g);
            } else {
                // When builder.k is false, the listener receives r_2.b and no request is sent.
                if (builder.k) {
                    // Timeout of 30000 ms (30 s). When h returns null, the result from builder.f()
                    // goes straight to the listener.
                    if (builder.h(new n_2(builder, acknowledgePurchaseParams, acknowledgeListener), 30000L, new i3.l_2(acknowledgeListener), builder.d()) == null) {
                        acknowledgeListener.a(builder.f());
                    }
                } else {
                    acknowledgeListener.a(r_2.b);
                }
            }
        }
    }

    @Override
    public void a() {}
}
