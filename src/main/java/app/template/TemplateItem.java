package app.template;

import app.json.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the designs list (templates1.json): a design with its id, name and preview, or a
 * group of designs in children.
 */
public final class TemplateItem {
    public long id;
    public String name;
    public String previewUrl;
    public ArrayList children = new ArrayList();
    public Template template;

    public void parse(JSONObject json) throws JSONException {
        id = JsonUtils.readLong("id", json);
        name = JsonUtils.readString("name", json);
        previewUrl = JsonUtils.readString("preview_img_url", json);
        if (json.has("children") && !json.isNull("children")) {
            JSONArray array = json.getJSONArray("children");
            for (int i = 0; i < array.length(); i++) {
                TemplateItem child = new TemplateItem();
                child.parse(array.getJSONObject(i));
                children.add(child);
            }
        }
        if (children.isEmpty()) {
            template = new Template();
            template.id = id;
            template.previewUrl = previewUrl;
        }
    }

    /** The design of this entry; null for a group. */
    public Template getTemplate() {
        return template;
    }
}
