package palette;

import android.app.Application;

import app.editor.PaletteManager;
import app.template.Palette;

import java.util.List;

/** The colour picker's palettes: the saved ones, once loaded, and how one stored entry is read. */
public final class PaletteRepository {
    private static PaletteRepository instance;

    public final Object application;
    public Object cachedPalettes;
    public Object executor;

    private PaletteRepository(Application application) {
        this.application = application;
    }

    public static synchronized PaletteRepository getInstance(Application application) {
        if (instance == null) {
            instance = new PaletteRepository(application);
        }
        return instance;
    }

    public Palette parseEntry(String entry) {
        return PaletteManager.parse(entry);
    }
}
