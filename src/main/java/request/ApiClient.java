/*
 * Holds per-request state for a listener, shares one OkHttpClient across instances, and encrypts
 * strings with Triple DES. Builder creates a client and, the first time it runs, builds the static
 * httpClient with a 10-second connect timeout. ActionCallback reads context and listener when a
 * reply arrives. encryptDesEde derives a 24-byte key from the Base64 form of a fixed string and
 * returns the ciphertext.
 */
package request;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.compat.Dispatcher;
import cache.CacheEntry;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class ApiClient {
    public Call call;
    public Callback callback;
    public Context context;
    public Dispatcher listener;
    public final HashMap<String, CacheEntry> pendingRequests = new HashMap<>();
    /**
     * volatile so the double-checked setup below publishes a fully built client to other threads.
     */
    public static volatile OkHttpClient httpClient = null;

    public static class Builder {
        public ApiClient client;

        public Builder() {
            ApiClient apiClient = new ApiClient();
            this.client = apiClient;
            if (ApiClient.httpClient == null) {
                synchronized (ApiClient.class) {
                    // The check is repeated inside the lock so that two Builders racing past the
                    // outer check create only one client.
                    if (ApiClient.httpClient == null) {
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.connectTimeout(10L, TimeUnit.SECONDS);
                        ApiClient.httpClient = builder.build();
                    }
                }
            }
        }
    }

    public final byte[] encryptDesEde(String str) {
        String mkey;
        String keys = "YOUR_DES_KEY";
        StringBuilder sb = new StringBuilder();
        try {
            sb = new StringBuilder(new String(Base64.encode(keys.getBytes("UTF-8"), 2), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The key text is forced to 24 characters: a shorter one is padded with "X", exactly 24 is
        // kept, and a longer one keeps its first 12 and last 12. For example, 32 characters keep
        // positions 0–11 and 20–31.
        int mLength = sb.length();
        if (24 > mLength) {
            int i = 24 - mLength;
            for (int i2 = 0; i2 < i; i2++) {
                sb.append("X");
            }
            mkey = sb.toString();
        } else if (24 >= mLength) {
            mkey = sb.toString();
        } else {
            mkey = sb.substring(0, 12) + sb.substring(mLength - 12);
        }
        // Base64 output and "X" are ASCII, so the 24 characters give the 24 bytes a DESede key
        // needs.
        byte[] key = mkey.getBytes(StandardCharsets.UTF_8);
        byte[] input = str.getBytes(StandardCharsets.UTF_8);
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, "DESede");
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(1, secretKey);
            return cipher.doFinal(input);
        } catch (Exception e2) {
            e2.printStackTrace();
            // Any cipher failure returns null rather than throwing, so callers must check the
            // result.
            return null;
        }


    }
}
