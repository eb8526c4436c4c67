/*
 * Catalog entry for an animated element. parseJson copies its id, name, preview URL and category,
 * keeps the nested element object as a JSON string for building the composition later, and turns
 * default_properties into property objects. TemplateElement and ElementLoadCallback consume the
 * result, and ElementLoadCallback treats category 5 as a background.
 */
package app.template;

import app.editor.CallbackDrawable;
import app.json.JsonUtils;
import app.ui2.ViewDragCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ElementData {
    public ViewDragCallback[] defaultProperties;
    public CallbackDrawable drawable;
    public long id;
    public String json;
    public String name;
    public String previewUrl;
    public int category;

    public final void parseJson(JSONObject jsonObject) {
        try {
            this.id = JsonUtils.readLong("id", jsonObject);
            this.previewUrl = JsonUtils.readString("preview_img_url", jsonObject);
            JsonUtils.readString("keywords", jsonObject);
            this.name = JsonUtils.readString("name", jsonObject);
            this.category = JsonUtils.readInt("category", jsonObject);
            // A missing or null element leaves json null, so TemplateElement.init then hits a
            // NullPointerException, which it catches and prints.
            this.json = jsonObject.has("element") && !jsonObject.isNull("element") ?
                jsonObject.getJSONObject("element").toString() :
                null;

            JsonUtils.readBoolean("draft", jsonObject);
            JsonUtils.readBoolean("premium", jsonObject);
            JsonUtils.readBoolean("new", jsonObject);
            // Without this key defaultProperties stays null, which setProperties accepts.
            if(jsonObject.has("default_properties") && !jsonObject.isNull("default_properties")) {
                JSONArray propsJson = jsonObject.getJSONArray("default_properties");
                this.defaultProperties = new ViewDragCallback[propsJson.length()];
                for(int i = 0; i < propsJson.length(); ++i) {
                    JSONObject propJson = propsJson.getJSONObject(i);
                    this.defaultProperties[i] = ViewDragCallback.fromJson(propJson);
                }
            }

            return;
        }
        catch(JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    /** The same as parseJson. */
    public final void parse(JSONObject jsonObject) {
        parseJson(jsonObject);
    }
}
