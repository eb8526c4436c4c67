// Stand-in for the app API's object-reply listener.
package service;

import org.json.JSONObject;

public interface ObjectListener {
    void onObject(JSONObject result);

    boolean onError(String error);
}
