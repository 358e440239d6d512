package app.qrcode;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import com.google.gson.JsonElement;

public class CloudVisionCaller {
    // Calls the "annotateImage" cloud function in the us-central1 region with the given request.
    public static Task<JsonElement> annotateImage(String requestJson) {
        TaskCompletionSource<Void> completionSource = com.google.firebase.functions.a_2.h;
        u6.d_2 firebaseApp = u6.d_2.b();
        Preconditions.checkNotNull(firebaseApp, "You must call FirebaseApp.initializeApp first.");
        Preconditions.checkNotNull("us-central1");
        firebaseApp.a();
        k7.f_2 component = firebaseApp.d.a(k7.f_2.class);
        Preconditions.checkNotNull(component, "Functions component does not exist.");
        com.google.firebase.functions.a_2 functions;
        synchronized (component) {
            functions = component.a.get("us-central1");
            u6.d_2 componentApp = component.d;
            componentApp.a();
            String projectId = componentApp.c.g;
            if (functions == null) {
                functions = new com.google.firebase.functions.a_2(component.d, component.b, projectId, "us-central1", component.c);
                component.a.put("us-central1", functions);
            }
        }
        k7.h_2 callOptions = new k7.h_2();
        Objects.requireNonNull(functions);
        return com.google.firebase.functions.a_2.h.getTask().continueWithTask(new k7.d_2(functions, 0))
                .continueWithTask(new com.applovin.impl.mediation.debugger.ui.a.i_2(functions, "annotateImage", requestJson, callOptions))
                .continueWith(o1.c_2.o);
    }
}
