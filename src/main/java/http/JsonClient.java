package http;

import android.content.Context;

import dispatch.RequestSpec;
import network.ApiClient;
import service.ArrayListener;
import service.ObjectListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the design service for an object or a list reply and gives its data to the listener, or
 * the error message to the listener's onError.
 */
public final class JsonClient {
    public final ApiClient api;

    public JsonClient(Context context) {
        this.api = new ApiClient(context);
    }

    public void requestObject(RequestSpec spec, ObjectListener listener) {
        api.request(spec.path, spec.timeoutMillis, data -> {
            if (data instanceof JSONObject) {
                listener.onObject((JSONObject) data);
            } else {
                listener.onError("No object in reply");
            }
        }, listener::onError);
    }

    public void requestArray(RequestSpec spec, ArrayListener listener) {
        api.request(spec.path, spec.timeoutMillis, data -> {
            if (data instanceof JSONArray) {
                listener.onArray((JSONArray) data);
            } else {
                listener.onError("No list in reply");
            }
        }, listener::onError);
    }
}
