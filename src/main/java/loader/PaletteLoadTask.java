/*
 * Loads the saved palettes in the background. The constructor starts the thread, and run reads
 * every stored entry and keeps those that parse. It then posts one success Resource to the main
 * thread.
 */
package loader;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.resource.Resource;
import app.template.Palette;
import palette.PaletteRepository;

import java.util.ArrayList;
import java.util.List;

/** Reads the saved palettes off the main thread and hands them, as a ready Resource, to the callback on the main thread. */
public final class PaletteLoadTask implements Runnable {
    public final PaletteRepository repository;
    public final Application application;
    public final Object executor;
    public final PaletteResultCallback callback;

    public PaletteLoadTask(PaletteRepository repository, Application application, Object executor,
                           PaletteResultCallback callback) {
        this.repository = repository;
        this.application = application;
        this.executor = executor;
        this.callback = callback;
        // Creating the task is enough to start the load, so callers make no separate start call.
        new Thread(this, "palettes").start();
    }

    @Override
    public void run() {
        List stored = com.bumptech.glide.d_2.N(application);
        ArrayList<Palette> palettes = new ArrayList<>();
        for (Object entry : stored) {
            // When parseEntry returns null for an entry, that entry is skipped, so an unreadable
            // entry shortens the list instead of ending the load.
            Palette palette = repository.parseEntry((String) entry);
            if (palette != null) {
                palettes.add(palette);
            }
        }
        // Status 1 is the value PaletteResultCallback treats as success, and the error slot stays
        // null.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new Resource(1, palettes, null)));
    }
}
