/*
 * Reads typed values from a JSONObject and gives a default for missing or JSON-null keys. Each
 * read method checks has and isNull before calling the typed getter, and each get method forwards
 * to the matching read method.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads one value of a JSON object; a missing or null key gives the type's empty value. */
public final class JsonUtils {
    private JsonUtils() {}

    public static String getString(String key, JSONObject json) throws JSONException {
        return readString(key, json);
    }

    public static int getInt(String key, JSONObject json) throws JSONException {
        return readInt(key, json);
    }

    public static boolean getBoolean(String key, JSONObject json) throws JSONException {
        return readBoolean(key, json);
    }

    public static long readLong(String key, JSONObject json) throws JSONException {
        // The defaults are 0 for numbers, null for strings and false for booleans. A present value
        // of the wrong type still makes the getter throw JSONException.
        return json.has(key) && !json.isNull(key) ? json.getLong(key) : 0L;
    }

    public static int readInt(String key, JSONObject json) throws JSONException {
        return json.has(key) && !json.isNull(key) ? json.getInt(key) : 0;
    }

    public static double readDouble(String key, JSONObject json) throws JSONException {
        return json.has(key) && !json.isNull(key) ? json.getDouble(key) : 0.0;
    }

    public static String readString(String key, JSONObject json) throws JSONException {
        return json.has(key) && !json.isNull(key) ? json.getString(key) : null;
    }

    public static boolean readBoolean(String key, JSONObject json) throws JSONException {
        // Short-circuits, so getBoolean runs only for a key that is present and not null.
        return json.has(key) && !json.isNull(key) && json.getBoolean(key);
    }
}
