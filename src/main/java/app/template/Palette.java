/*
 * Holds a palette and converts it to and from JSON.
 */
package app.template;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A named colour palette of five colours; id 0 means not saved yet. */
public class Palette {
    public long id;
    public String name;
    public int[] colors = new int[5];

    public void fromJson(JSONObject json) throws JSONException {
        id = json.optLong("id", 0L);
        // An absent or JSON-null name gives null. toJson's put with null drops the key, so a null
        // name round-trips.
        name = json.has("name") && !json.isNull("name") ? json.getString("name") : null;
        JSONArray array = json.getJSONArray("colors");
        // There are at least five slots: three colours leave slots 3 and 4 at 0, while seven
        // colours give seven slots.
        colors = new int[Math.max(5, array.length())];
        for (int i = 0; i < array.length(); i++) {
            colors[i] = array.getInt(i);
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("name", name);
            JSONArray array = new JSONArray();
            for (int color : colors) {
                array.put(color);
            }
            json.put("colors", array);
        } catch (JSONException e) {
            // The JSONException becomes unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
