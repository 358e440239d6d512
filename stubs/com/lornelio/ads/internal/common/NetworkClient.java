// Stand-in for the house-ad SDK's NetworkClient: JSON posts and image downloads over OkHttp.
package com.lornelio.ads.internal.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetworkClient {
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private NetworkClient() {
    }

    /** A POST of the JSON body to the url (a url that isn't http(s) throws IllegalArgumentException). */
    public static Request request(String url, String body) {
        return new Request.Builder().url(url).post(RequestBody.create(body, JSON)).build();
    }

    /** The answer's body, or null when the server answers with an error status. */
    public static String send(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        }
    }

    public static Bitmap getBitmap(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
        }
    }
}
