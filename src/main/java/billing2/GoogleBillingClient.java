/*
 * Connects to Play billing, reloads owned purchases and product details after each successful
 * setup, and routes purchase updates. The constructor builds the client with this object as its
 * purchase listener, and connect() starts setup. A successful onBillingSetupFinished launches an
 * IO coroutine that clears the cached lists and calls queryPurchases and queryProducts.
 * onPurchasesUpdated records purchases and reports each outcome to the optional listener. It picks
 * acknowledgement or one-time handling from the productType of the productDetails field, so that
 * field must be set before a purchase completes.
 */
package billing2;

import android.content.Context;
import android.util.Log;

import app.billing.BillingManager;
import app.billing.PurchaseReporter;
import app.billing.SubscriptionTypeCache;

import payment.PurchaseCallback;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.a.l_2;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.jvm.functions.Function2;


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
import verify.PurchaseVerifier;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Wraps the Play billing client. This object is the purchase listener given to the client in the
 * constructor and the setup listener given to startConnection in connect(). Purchase updates arrive
 * in onPurchasesUpdated() and setup results arrive in onBillingSetupFinished().
 */
public final class GoogleBillingClient implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * The caller's context is kept as given; only its application context is handed to the billing
     * client.
     */
    @NotNull public final Context context;

    /**
     * Runs on the main dispatcher under a SupervisorJob, so one failing child coroutine does not
     * cancel the others; setup and purchase tasks override the dispatcher with IO.
     */
    @NotNull public final CoroutineScope scope;

    /**
     * Synchronized because onPurchasesUpdated appends to it while the setup coroutine clears it on
     * an IO thread.
     */
    @NotNull public final List<Purchase> purchases;

    /**
     * Emptied on every successful setup together with purchases.
     */
    @NotNull public final List<kotlin.Pair<String, ProductDetails>> pendingSkus;

    @NotNull public BillingClient billingClient;

    /**
     * Volatile so that a write made on one thread is seen by others; connect() sets it to false
     * before each new connection attempt.
     */
    public volatile boolean initialized;

    @Nullable public PurchaseCallback callback;

    /**
     * Optional; every failure and success branch of onPurchasesUpdated calls its c method with a
     * status code, the debug message and a short description, and skips the call when this is
     * null.
     */
    @Nullable public l_2 listener;

    /**
     * Must be a SubscriptionTypeCache wherever it is used, because queryProducts and
     * handleInAppPurchase cast it; any other implementation fails with ClassCastException.
     */
    @Nullable public SkuRegistry skuRegistry;

    /**
     * Its productType ("subs" or "inapp") decides how onPurchasesUpdated handles the next
     * successful purchase; when null, neither acknowledgement nor one-time handling runs.
     */
    @Nullable public ProductDetails productDetails;

    @Nullable public PurchaseVerifier verifier;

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
        kotlin.coroutines.CoroutineContext coroutineContext = ((Job) job).plus(mainDispatcher);
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(coroutineContext); // Scope bound to the main dispatcher
        List synchronizedList = Collections.synchronizedList(new ArrayList<>());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(synchronizedList, "synchronizedList(arrayListOf())");
        purchases = synchronizedList;
        List synchronizedList2 = Collections.synchronizedList(new ArrayList<>());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(synchronizedList2, "synchronizedList(arrayListOf())");
        pendingSkus = synchronizedList2;

        // A null application context is rejected here, before the billing client is built, so a
        // constructed object always holds a client.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // Pending purchases are enabled, and this object receives every purchase update
            // through setListener.
            billingClient = BillingClient.newBuilder(applicationContext).enablePendingPurchases().setListener(this).build();
        }
    }

    /**
     * Does nothing when the client already reports a connection. Every outcome is reported through
     * onBillingSetupFinished().
     */
    public final void connect() {
        // Checking isReady prevents a second startConnection while a connection is already up; a
        // client that was disconnected reports not ready and is connected again.
        if (!billingClient.isReady()) { // If not already connected
            initialized = false;

            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(@NotNull BillingResult billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // Only OK (0) triggers a reload; any other setup code is ignored here, and nothing
        // retries, so the caller must call connect() again.
        if (responseCode == 0) {
            // Clears cached state and queries purchases and products again once setup succeeds
            final class SetupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
                public SetupTask(kotlin.coroutines.Continuation<? super SetupTask> continuation) {
                    super(2, (kotlin.coroutines.Continuation) continuation);
                }

                @Override
                @NotNull
                public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
                    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SetupTask((kotlin.coroutines.Continuation) continuation);
                }

                @Override
                public Object invoke(Object coroutineScope, Object continuation) {
                    CoroutineScope scope = (CoroutineScope) coroutineScope;
                    kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                    SetupTask task = new SetupTask(completion);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object obj) {
                    // Rethrows if the coroutine was resumed with a failure instead of running the
                    // reload.
                    kotlin.ResultKt.throwOnFailure(obj);
                    // Both lists are cleared before the queries are sent, so results from an
                    // earlier connection do not mix with the fresh query answers.
                    purchases.clear();
                    pendingSkus.clear();
                    queryPurchases(GoogleBillingClient.this);
                    queryProducts(GoogleBillingClient.this);

                    return Unit.INSTANCE;
                }
            }
            // Launched on IO within the main-bound scope, so the clearing and query calls stay off
            // the main thread.
            kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SetupTask(null));
        }
    }

    @Override
    public void onPurchasesUpdated(@NotNull BillingResult billingResult, @Nullable List<Purchase> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Every update is logged with its response code and debug message before any branch is
        // chosen.
        Log.e("billing", "\u54cd\u5e94code :" + billingResult.getResponseCode() + " \nresponse msg : " + billingResult.getDebugMessage());
        // A null or empty list is checked first, so any result without purchases, including a
        // cancellation or error code, is reported here with code 1 and never reaches the
        // response-code branches below.
        if (list == null || list.isEmpty()) {
            l_2 purchaseListener = listener;
            if (purchaseListener != null) {
                purchaseListener.c(1, billingResult.getDebugMessage(), "failure: MutableList<Purchase> is null");
            }
            return;
        }
        int responseCode = billingResult.getResponseCode();
        // -2 and -1 are the billing library's feature-not-supported and service-disconnected
        // codes; both are reported with code 2.
        if (responseCode == -2 || responseCode == -1) {
            l_2 purchaseListener = listener;
            if (purchaseListener != null) {
                purchaseListener.c(2, billingResult.getDebugMessage(), "failure: feature not supported or service disconnected");
            }
        } else if (responseCode == 0) {
            // Every purchase in the update is stored, but only the first one is handled below.
            purchases.addAll(list);
            Purchase purchase = list.get(0);
            if (callback != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchase, "purchase");
                // Launched in GlobalScope, so the reporter is not cancelled with this client's
                // scope; callback only gates the launch and is not passed on.
                kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseReporter(purchase, null));
            }
            l_2 purchaseListener = listener;
            if (purchaseListener != null) {
                // Code -2 here marks a successful payment still being verified; the failure
                // branches use 1 or 2.
                purchaseListener.c(-2, "pay success and verifying", "verify : start verify purchase");
            }
            ProductDetails details = this.productDetails;
            String productType;
            if (details != null) {
                productType = details.getProductType();
            } else {
                productType = null;
            }
            // For example, productDetails of type "subs" acknowledges the purchase directly, while
            // "inapp" defers to handleInAppPurchase.
            if (kotlin.jvm.internal.Intrinsics.areEqual(productType, "subs")) {
                acknowledgePurchase(purchase);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(productType, "inapp")) {
                handleInAppPurchase(purchase);
            }
            // Runs for every successful update, whatever the product type, on IO within this
            // client's scope.
            kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new HandlePurchaseTask(this, purchase, null));
        } else if (responseCode == 1) {
            l_2 purchaseListener = listener;
            if (purchaseListener != null) {
                purchaseListener.c(1, billingResult.getDebugMessage(), "failure: user canceled");
            }
        } else {
            l_2 purchaseListener = listener;
            if (purchaseListener != null) {
                purchaseListener.c(1, billingResult.getDebugMessage(), "failure: unknow error");
            }
        }
    }

    /** Queries owned subscriptions and in-app purchases. */
    public static final void queryPurchases(GoogleBillingClient googleBillingClient) {
        // One counter is shared by both purchase-query callbacks; each callback also gets a
        // distinct tag (0 for subscriptions, 1 for in-app) to tell its query apart.
        kotlin.jvm.internal.Ref.IntRef countdown = new kotlin.jvm.internal.Ref.IntRef();

        BillingClient billingClient = googleBillingClient.billingClient;
        QueryPurchasesParams.Builder queryPurchaseParams = QueryPurchasesParams.newBuilder();

        queryPurchaseParams.setProductType("subs");
        // Both queries are asynchronous and sent back to back, so their answers may arrive in
        // either order.
        billingClient.queryPurchasesAsync(queryPurchaseParams.build(), new PurchaseQueryCallback(countdown, googleBillingClient, 0));

        BillingClient billingClient2 = googleBillingClient.billingClient;
        QueryPurchasesParams.Builder queryPurchaseParams2 = QueryPurchasesParams.newBuilder();

        queryPurchaseParams2.setProductType("inapp");
        billingClient2.queryPurchasesAsync(queryPurchaseParams2.build(), new PurchaseQueryCallback(countdown, googleBillingClient, 1));
    }

    /** Splits the registered SKUs into subscription and in-app products and queries their details. */
    public static final void queryProducts(GoogleBillingClient googleBillingClient) {
        Objects.requireNonNull(googleBillingClient);
        // Shared by the product-detail callbacks, tagged 2 for subscriptions and 3 for in-app.
        kotlin.jvm.internal.Ref.IntRef countdown = new kotlin.jvm.internal.Ref.IntRef();
        ConcurrentHashMap subsMap = new ConcurrentHashMap<>();
        ConcurrentHashMap inappMap = new ConcurrentHashMap<>();
        SkuRegistry registry = googleBillingClient.skuRegistry;
        if (registry != null) {
            SubscriptionTypeCache cache = (SubscriptionTypeCache) registry;
            // The type cache is filled only once, from the manager's skuIds, while it is empty;
            // later calls reuse it even if skuIds has changed.
            if (cache.skuTypes.isEmpty()) {
                Iterable skuIds = BillingManager.getInstance().skuIds;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(skuIds, "getInstance().skuIds");
                int index = 0;
                for (Object item : skuIds) {
                    int nextIndex = index + 1;
                    // The index becomes negative only after int overflow, which the Kotlin helper
                    // turns into an exception.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String id = (String) item;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "id");
                    // Keys are the position as text. For example, skuIds ["a", "b"] with only "a"
                    // one-time gives {"0": (a, inapp), "1": (b, subs)}.
                    if (cache.isOneTimePurchase(id)) {
                        cache.skuTypes.put(String.valueOf(index), new kotlin.Pair<>(id, "inapp"));
                    } else {
                        cache.skuTypes.put(String.valueOf(index), new kotlin.Pair<>(id, "subs"));
                    }
                    index = nextIndex;
                }
            }
            Map skuTypes = cache.skuTypes;
            if (skuTypes != null) {
                // Entries are split by type into maps keyed by product id, so a duplicate id
                // yields one product per type; anything not exactly "subs" is sent as in-app.
                for (Map.Entry entry : (Set<Map.Entry>) skuTypes.entrySet()) {
                    String productId = (String) ((kotlin.Pair) entry.getValue()).getFirst();
                    String productType = (String) ((kotlin.Pair) entry.getValue()).getSecond();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(productType, "subs")) {
                        subsMap.put(productId, productType);
                        continue;
                    }
                    inappMap.put(productId, productType);
                }
            }
        }
        ArrayList<QueryProductDetailsParams.Product> subsProducts = new ArrayList<>();
        Iterable subsEntries = subsMap.entrySet();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subsEntries, "subsMap.entries");
        for (Map.Entry entry : (Iterable<Map.Entry>) subsEntries) {
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId((String) entry.getKey());
            productBuilder.setProductType((String) entry.getValue());
            subsProducts.add(productBuilder.build());
        }
        // No request is sent for an empty list, so with a null registry or no SKUs neither details
        // query runs.
        if (!subsProducts.isEmpty()) {
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            paramsBuilder.setProductList(subsProducts);
            QueryProductDetailsParams params = paramsBuilder.build();
            googleBillingClient.billingClient.queryProductDetailsAsync(params, new PurchaseQueryCallback(countdown, googleBillingClient, 2));
        }
        ArrayList<QueryProductDetailsParams.Product> inappProducts = new ArrayList<>();
        Iterable inappEntries = inappMap.entrySet();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inappEntries, "inappMap.entries");
        for (Map.Entry entry : (Iterable<Map.Entry>) inappEntries) {
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId((String) entry.getKey());
            productBuilder.setProductType((String) entry.getValue());
            inappProducts.add(productBuilder.build());
        }
        // The in-app query is independent of the subscription query above; either, both or neither
        // may be sent.
        if (!inappProducts.isEmpty()) {
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            paramsBuilder.setProductList(inappProducts);
            QueryProductDetailsParams params = paramsBuilder.build();
            googleBillingClient.billingClient.queryProductDetailsAsync(params, new PurchaseQueryCallback(countdown, googleBillingClient, 3));
        }
    }

    /** Acknowledges the purchase when it is a one-time product; otherwise only reads its product id. */
    public final void handleInAppPurchase(Purchase purchase) {
        SkuRegistry registry = skuRegistry;
        boolean isOneTimePurchase = false;

        if (registry != null) {
            // Only the first product of the purchase is checked; a purchase with no products would
            // throw IndexOutOfBoundsException here.
            Object product = purchase.getProducts().get(0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(product, "purchase.products[0]");
            isOneTimePurchase = ((SubscriptionTypeCache) registry).isOneTimePurchase((String) product);
        }

        // When the registry is null or the product is not one-time, the method returns without
        // acknowledging the purchase.
        if (!isOneTimePurchase) {
            SkuRegistry registry2 = skuRegistry;
            if (registry2 != null) {
                Object product = purchase.getProducts().get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(product, "purchase.products[0]");
                String productId = (String) product;
                SubscriptionTypeCache cache = (SubscriptionTypeCache) registry2;
            }
            if (skuRegistry != null) {
                Object product = purchase.getProducts().get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(product, "purchase.products[0]");
                String productId2 = (String) product;
            }
            if (skuRegistry != null) {
                Object product = purchase.getProducts().get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(product, "purchase.products[0]");
                String productId3 = (String) product;
            }
            return;
        }

        acknowledgePurchase(purchase);
    }

    /**
     * Skips purchases already acknowledged; otherwise sends the purchase token, throwing
     * IllegalArgumentException if the token is null, and passes the result to a
     * billing2.PurchaseCallback built with tag 0.
     */
    public final void acknowledgePurchase(final Purchase purchase) {
        // Only purchases not yet acknowledged are sent.
        if (!purchase.isAcknowledged()) {
            String purchaseToken = purchase.getPurchaseToken();
            BillingClient billingClient = this.billingClient;
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
            billing2.PurchaseCallback acknowledgeListener = new billing2.PurchaseCallback(this, purchase, 0);
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
        }
    }

    /**
     * No reconnection happens on disconnect; connect() sees isReady false and starts a new
     * connection when called again.
     */
    @Override
    public void onBillingServiceDisconnected() {}
}
