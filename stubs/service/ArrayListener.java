// Stand-in for the app API's array-reply listener.
package service;

import org.json.JSONArray;

public interface ArrayListener {
    void onArray(JSONArray result);

    boolean onError(String error);
}
