/*
 * Turns a loaded Resource of JSON text into parsed data and passes it on to the wrapped callback
 * as a new Resource with the same status. Mode 0 parses through EditorSettings.parseList and, on
 * status 1, also caches that list on the owner. Any other mode builds a list of TemplateItem
 * objects from a JSON array.
 */
package app.data;

import callback.Callback;
import editor.EditorSettings;
import app.resource.Resource;
import app.template.TemplateItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultCallback implements Callback {

    /**
     * 0 treats owner as EditorSettings and the data as a string for parseList. Any other value
     * parses template items and never reads owner.
     */
    public final int mode;
    public final Object owner;
    public final Callback callback;

    public JsonResultCallback(Object owner, Callback callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 0:
                handleResult((Resource) result);
                return;
            default:
                handleResult((Resource) result);
        }
    }

    public void handleResult(Resource resource) {
        int state;
        Object data;
        Callback callback;
        switch (mode) {
            case 0:
                state = resource.status;
                data = resource.data;
                // Only status 1 updates the owner's cache. Other statuses still forward a parsed
                // result with their own status.
                if (state == 1) {
                    ((EditorSettings) owner).cachedItems = EditorSettings.parseList((String) data);
                }
                callback = this.callback;
                // The forwarded list comes from a second parseList call instead of reusing the
                // value cached above.
                Object parsed = EditorSettings.parseList((String) data);
                callback.onSuccess(new Resource(state, parsed, null));
                return;
            default:
                state = resource.status;
                String json = (String) resource.data;
                ArrayList<TemplateItem> items;
                if (json != null) {
                    // Parse each JSON object of the array into a TemplateItem
                    try {
                        JSONArray array = new JSONArray(json);
                        items = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            TemplateItem item = new TemplateItem();
                            // Each item gets an empty children list before parse runs on its JSON
                            // object.
                            item.children = new ArrayList<>();
                            item.parse((JSONObject) array.get(i));
                            items.add(item);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        items = null;
                    }
                } else {
                    // For example, status 1 with null data forwards Resource(1, null, null).
                    items = null;
                }
                callback = this.callback;
                callback.onSuccess(new Resource(state, items, null));
        }
    }
}
