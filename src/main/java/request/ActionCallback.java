package request;

import java.io.IOException;
import java.util.Objects;

import app.compat.Dispatcher;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vd.e0_2;
import vd.e_2;
import vd.f0_2;
import vd.f_2;

public class ActionCallback implements f_2 {

    public final ApiClient apiClient;

    public ActionCallback(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void b(@NotNull e_2 call, @NotNull e0_2 response) {
        try {
            f0_2 body = response.i;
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
    public void a(@NotNull e_2 call, @NotNull IOException t) {
        this.apiClient.listener.onVerifyResult("", 0, "");
    }
}
