/*
 * Sends a Google Play purchase to a remote endpoint for verification. It copies the purchase
 * fields and fixed app details into a VerifyRequest and stores that request in the client's
 * pendingRequests under its path. It then reads the request back, turns it into JSON with Gson,
 * encrypts it with encryptDesEde, and builds an OkHttp POST from it. The call and an
 * ActionCallback are stored on the client, and the call is started only when the device reports an
 * available active network.
 */
package app.billing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import cache.CacheEntry;
import app.compat.Dispatcher;
import app.core.BitmapUtil;
import verification.PurchaseResult;
import model.VerifyRequest;
import request.ActionCallback;
import request.ApiClient;
import utils.SignUtils;

import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Request;
import okhttp3.MediaType;

import com.google.gson.Gson;

public final class PurchaseVerifier {

    /**
     * Receives the verification outcome; the caller's instance is wrapped in a Dispatcher that
     * becomes the client's listener.
     */
    public interface VerifyCallback {
        void onResult(@NotNull PurchaseResult verifyResult);
    }

    /**
     * 调用远程接口验证购买
     */
    public static final void verifyPurchase(@NotNull Context context, @NotNull Purchase purchase, @Nullable VerifyCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        VerifyRequest request = new VerifyRequest(null, null, null, null, null, null, null, null, null, null, null, 2047);
        request.path = "/googlePay/verifyPurchaseVip.html?osType=1";
        request.orderId = purchase.getOrderId();
        // Only the first product is sent, so getProducts() must not be empty or get(0) throws
        // IndexOutOfBoundsException.
        request.productId = (String) purchase.getProducts().get(0);
        request.purchaseTime = String.valueOf(purchase.getPurchaseTime());
        request.purchaseToken = purchase.getPurchaseToken();
        request.packageName = "qr.bar.code.scanner.scan.reader.qrcodescanner";
        request.versionName = "1.2.4";
        request.versionCode = "27";
        // A fresh random UUID per call keeps each verification request distinct.
        request.requestId = UUID.randomUUID().toString();
        request.channel = "GOOGLEPLAY";
        request.platform = "1";
        // Joins language and country with a dash, e.g. "en" and "US" give "en-US"; an empty
        // country leaves "en-".
        request.language = TextUtils.concat(new CharSequence[]{Locale.getDefault().getLanguage(), "-", Locale.getDefault().getCountry()}).toString();
        System.nanoTime();
        kotlin.random.Random.Default randomCompanion = kotlin.random.Random.Default;
        kotlin.random.Random.Default.nextInt(10000);
        ApiClient.Builder builder = new ApiClient.Builder();
        Dispatcher dispatcher = new Dispatcher(callback);
        ApiClient client = builder.client;
        Objects.requireNonNull(client);

        client.context = context;

        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(System.nanoTime()));
        sb.append(new Random().nextInt(100000));
        String str = BitmapUtil.macAddress;
        // The MAC address is cached in the static BitmapUtil.macAddress and fetched through
        // WifiManager only when that field is null or empty, so later calls reuse it.
        if (str == null || str.equals("")) {
            BitmapUtil.macAddress = ((WifiManager) context.getApplicationContext().getSystemService("wifi")).getConnectionInfo().getMacAddress();
        }
        sb.append(BitmapUtil.macAddress);
        SignUtils.digest(sb.toString(), "UTF-8");

        // Replace any pending request registered under the same path
        CacheEntry entry = new CacheEntry();
        entry.key = request.path;
        entry.data = request;
        if (client.pendingRequests.get(entry.key) != null) {
            client.pendingRequests.remove(entry.key);
        }
        // The key is the fixed path, so each new verification takes the slot of any earlier one.
        client.pendingRequests.put(entry.key, entry);

        String requestKey = entry.key;
        client.listener = dispatcher;

        try {
            // Reads back the entry stored just above under the same key.
            CacheEntry cacheEntry = client.pendingRequests.get(requestKey);
            Objects.requireNonNull(cacheEntry);
            Gson converter = new Gson();
            byte[] requestBody = client.encryptDesEde(converter.toJson(cacheEntry.data));

            MediaType.Companion companion = MediaType.Companion;
            MediaType mediaType = MediaType.get("application/wxt;charset=UTF-8");
            int length = requestBody.length;
            // Offset 0 and the full length put the whole encrypted array into the body.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(requestBody, mediaType, 0, length);
            Request.Builder requestBuilder = new Request.Builder();
            // The path, including its osType query, is appended to the base URL.
            requestBuilder.url("http://api.example/zone/1.0.1" + requestKey);
            requestBuilder.method("POST", body);
            Request httpRequest = requestBuilder.build();

            // The call is only created here from the shared static httpClient; it is started
            // further down.
            client.call = ApiClient.httpClient.newCall(httpRequest);
            client.callback = new ActionCallback(client);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        ApiClient client2 = builder.client;
        // Stays false when there is no context or no active network, and then nothing is enqueued.
        boolean isNetworkAvailable = false;
        Context ctx = client2.context;
        if (ctx != null) {
            NetworkInfo activeNetwork = ((ConnectivityManager) ctx.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetwork != null) {
                isNetworkAvailable = activeNetwork.isAvailable();
            }
        }
        if (isNetworkAvailable) {
            client2.call.enqueue(client2.callback);
        }
    }
}
