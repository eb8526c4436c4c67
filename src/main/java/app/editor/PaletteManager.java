package app.editor;

import android.app.Application;

import app.template.Palette;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the user's saved palettes. */
public final class PaletteManager {
    private static PaletteManager instance;

    public final Application application;

    private PaletteManager(Application application) {
        this.application = application;
    }

    public static synchronized PaletteManager getInstance(Application application) {
        if (instance == null) {
            instance = new PaletteManager(application);
        }
        return instance;
    }

    /** A stored palette entry (its JSON text); null when it is not valid. */
    public static Palette parse(String entry) {
        try {
            Palette palette = new Palette();
            palette.fromJson(new JSONObject(entry));
            return palette;
        } catch (JSONException e) {
            return null;
        }
    }
}
