// Stand-in for the app API's object-reply callback.
package service;

import org.json.JSONObject;

public interface ObjectCallback extends ServiceCallback {
    void parseObject(JSONObject data);
}
