package request;

import java.io.IOException;
import java.util.Objects;

import app.compat.Dispatcher;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.ResponseBody;
import okhttp3.Callback;

public class ActionCallback implements Callback {

    public final ApiClient apiClient;

    public ActionCallback(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void b(@NotNull Call call, @NotNull Response response) {
        try {
            ResponseBody body = response.i;
            Objects.requireNonNull(body);
            String responseData = body.d();
            if (this.apiClient.context == null) {
                return;
            }
            if (responseData.length() == 0) {
                this.apiClient.listener.onVerifyResult("", 0, "");
                return;
            }
            JSONObject json = new JSONObject(responseData);
            String actionId = json.getString("actionId");
            int retCode = Integer.parseInt(json.getString("retCode"));
            Dispatcher dispatcher = this.apiClient.listener;
            if (dispatcher != null) {
                dispatcher.onVerifyResult(actionId, retCode, responseData);
            }
        } catch (Exception e) {
            this.apiClient.listener.onVerifyResult("", 0, "");
            e.printStackTrace();
        }
    }

    @Override
    public void a(@NotNull Call call, @NotNull IOException t) {
        this.apiClient.listener.onVerifyResult("", 0, "");
    }
}
