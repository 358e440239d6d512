// Stand-in for Firebase Functions: callables run on this device (the one served is annotateImage, see AnnotateImage).
package com.google.firebase.functions;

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

    private FirebaseFunctions() {
    }

    /** One instance per region, as the SDK's; the region changes nothing here. */
    public static synchronized FirebaseFunctions getInstance(String region) {
        FirebaseFunctions functions = instances.get(region);
        if (functions == null) {
            functions = new FirebaseFunctions();
            instances.put(region, functions);
        }
        return functions;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
