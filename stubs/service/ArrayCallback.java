// Stand-in for the app API's array-reply callback.
package service;

import org.json.JSONArray;

public interface ArrayCallback extends ServiceCallback {
    void parseElements(JSONArray data);
}
