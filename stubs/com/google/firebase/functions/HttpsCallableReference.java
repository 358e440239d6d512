// Stand-in for Firebase Functions' HttpsCallableReference: calls the named callable off the main thread.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    /** Only "annotateImage" is served; any other name fails with NOT_FOUND, as an undeployed function does. */
    public Task<HttpsCallableResult> call(final Object data) {
        final TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        FirebaseFunctions.executor.execute(() -> {
            try {
                if (!AnnotateImage.NAME.equals(name)) {
                    throw new FirebaseFunctionsException("NOT_FOUND");
                }
                source.setResult(new HttpsCallableResult(AnnotateImage.call(data)));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
