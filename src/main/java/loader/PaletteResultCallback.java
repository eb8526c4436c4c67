/*
 * Caches a successful palette load in the repository, then forwards the same Resource to the
 * colour picker's callback.
 */
package loader;

import app.colorpicker.ResultCallback;
import app.resource.Resource;
import palette.PaletteRepository;

/** Keeps loaded palettes in the repository and passes the result on. */
public final class PaletteResultCallback {
    public final PaletteRepository repository;
    public final ResultCallback callback;
    public final int kind;

    public PaletteResultCallback(PaletteRepository repository, ResultCallback callback, int kind) {
        this.repository = repository;
        this.callback = callback;
        this.kind = kind;
    }

    public void onSuccess(Resource resource) {
        // Only status 1 replaces the cache; other results are still forwarded and keep the earlier
        // cache.
        if (resource.status == 1) {
            repository.cachedPalettes = resource.data;
        }
        callback.onSuccess(resource);
    }
}
