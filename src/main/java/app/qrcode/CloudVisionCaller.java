package app.qrcode;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class CloudVisionCaller {
    // Calls the "annotateImage" cloud function in the us-central1 region with the given request.
    public static Task<JsonElement> annotateImage(String requestJson) {
        FirebaseFunctions functions = FirebaseFunctions.getInstance("us-central1");
        return functions.getHttpsCallable("annotateImage").call(requestJson)
                .continueWith(task -> JsonParser.parseString(new Gson().toJson(task.getResult().getData())));
    }
}
