package responses;

import callback.Callback;
import editor.DesignLoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply handler of a design request: the JSON text of the reply goes to the design callback as a
 * JSONObject; a failed request or reply that is not JSON gives it null.
 */
public final class ResponseHandler implements Callback {
    public final DesignLoadCallback callback;
    public final int kind;

    public ResponseHandler(DesignLoadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject json = null;
        if (response instanceof JSONObject) {
            json = (JSONObject) response;
        } else if (response != null) {
            try {
                json = new JSONObject(response.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        callback.onSuccess(json);
    }

    public void onFailure(String error) {
        callback.onSuccess(null);
    }
}
