// Stand-in for Firebase Functions: callables run on this device (the one served is annotateImage, see AnnotateImage).
package com.google.firebase.functions;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFunctions {
    private static final Map<String, FirebaseFunctions> instances = new HashMap<>();
    static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "firebase-functions");
        thread.setDaemon(true);
        return thread;
    });

    private final FirebaseApp app;
    private final String region;

    private FirebaseFunctions(FirebaseApp app, String region) {
        this.app = app;
        this.region = region;
    }

    public static FirebaseFunctions getInstance() {
        return getInstance(FirebaseApp.getInstance(), "us-central1");
    }

    public static FirebaseFunctions getInstance(String region) {
        return getInstance(FirebaseApp.getInstance(), region);
    }

    public static FirebaseFunctions getInstance(FirebaseApp app) {
        return getInstance(app, "us-central1");
    }

    public static synchronized FirebaseFunctions getInstance(FirebaseApp app, String region) {
        String key = app.getName() + "|" + region;
        FirebaseFunctions functions = instances.get(key);
        if (functions == null) {
            functions = new FirebaseFunctions(app, region);
            instances.put(key, functions);
        }
        return functions;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
