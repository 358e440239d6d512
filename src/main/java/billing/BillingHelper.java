package billing;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import billing2.FetchActiveSuspend;
import billing2.GoogleBillingClient;
import billing2.ProductQueryCallback;

import billing3.Product;
import billing3.ProductMapper;

import collections.CollectionBuilders;
import collections.CollectionQueries;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import coroutines.BuildersKt;
import coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.Gson;

import org.jetbrains.annotations.Nullable;

import refs.Countdown;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class BillingHelper {

    /**
     * Starts null; every method here treats a null client as nothing to do.
     */
    @SuppressLint({"StaticFieldLeak"})
    @Nullable
    public static GoogleBillingClient client = null;
    public static boolean debugEnabled = false;

    public static final void reconnectAndQuery() {
        GoogleBillingClient googleBillingClient = client;
        if (googleBillingClient == null) {
            return;
        }
        // Only a ready client fetches here; when not ready this call just starts a connection.
        if (!googleBillingClient.billingClient.isReady()) {
            googleBillingClient.connect();
        } else {
            BuildersKt.launch(googleBillingClient.scope, Dispatchers.IO, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchActiveSuspend(googleBillingClient, null));
        }
    }

    @Nullable
    public static final Product queryProductDetails(@Nullable String productId, @Nullable String productType, boolean cachedOnly) {
        int length = productId.length();
        Product product = null;
        // An empty id or type skips both paths and returns null.
        if (length != 0 && productType.length() != 0) {
            // With cachedOnly set, a cache miss returns null and no query is issued.
            if (cachedOnly) {
                GoogleBillingClient googleBillingClient = client;
                if (googleBillingClient != null) {
                    // Linear scan of pendingSkus; the first pair whose details field c equals
                    // productId wins, and the pair's first element is never compared.
                    Iterator<Pair<String, ProductDetails>> iterator = googleBillingClient.pendingSkus.iterator();
                    Pair<String, ProductDetails> match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Intrinsics.areEqual(match.second.c, productId));
                    ProductDetails details;
                    if (match != null) {
                        details = match.second;
                    } else {
                        details = null;
                    }
                    if (details != null) {
                        product = ProductMapper.toProduct(details);
                    }
                    return product;
                }
            } else {
                GoogleBillingClient googleBillingClient = client;
                if (googleBillingClient != null) {
                    Iterator<Pair<String, ProductDetails>> iterator = googleBillingClient.pendingSkus.iterator();
                    Pair<String, ProductDetails> match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Intrinsics.areEqual(match.second.c, productId));
                    ProductDetails details;
                    if (match != null) {
                        details = match.second;
                    } else {
                        details = null;
                    }
                    if (details == null) {
                        Iterable productPairs = CollectionBuilders.listOf(new Pair<>(productId, productType));
                        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
                        for (Pair pair : (Iterable<Pair>) productPairs) {
                            QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                            productBuilder.a = (String) pair.first;
                            productBuilder.b = (String) pair.second;
                            products.add(productBuilder.build());
                        }
                        QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
                        paramsBuilder.setProductList(products);
                        QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
                        // -999 marks a pending answer; the loop below waits only while the value
                        // is still -999, so any other value ends the wait.
                        Countdown responseCode = new Countdown();
                        responseCode.value = -999;
                        ArrayList results = new ArrayList<>();
                        googleBillingClient.billingClient.queryProductDetailsAsync(params, new ProductQueryCallback(responseCode, results, 0));
                        // Polls every 5 ms, so the calling thread stays blocked for up to about
                        // 2000 ms, roughly 400 checks, when no callback arrives.
                        long startTime = System.currentTimeMillis();
                        // Block for up to two seconds until the callback replaces the -999 marker.
                        while (responseCode.value == -999 && System.currentTimeMillis() - startTime < 2000L) {
                            SystemClock.sleep(5L);
                        }
                        // The JSON is built even when debugEnabled is false, because only logError
                        // checks the flag.
                        BillingLog.logError("billing",
                                new StringBuilder("productDetails:").append(new Gson().toJson(results)).toString());
                        // Only the first result is used; an empty list, from a timeout or an empty
                        // response, yields null.
                        details = (ProductDetails) CollectionQueries.firstOrNull(results);
                    }
                    if (details == null) {
                        return product;
                    }
                    return ProductMapper.toProduct(details);
                }
            }
        }
        return product;
    }
}
