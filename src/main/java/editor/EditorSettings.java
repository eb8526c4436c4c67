package editor;

import app.template.Palette;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The editor's palette settings: the client that fetches the palette list and the last list
 * fetched.
 */
public final class EditorSettings {
    public Object networkClient;
    public ArrayList<Palette> cachedItems;

    /** The palettes of a JSON array text; null for null or text that is not a palette array. */
    public static ArrayList<Palette> parseList(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<Palette> palettes = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Palette palette = new Palette();
                palette.fromJson(array.getJSONObject(i));
                palettes.add(palette);
            }
            return palettes;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
