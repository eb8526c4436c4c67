package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import app.dispatch.Dispatcher;
import font.FontResult;

import java.util.concurrent.Executor;

/**
 * Fetches a font for the editor. There is no downloadable-font provider here, so the family is
 * made from the system fonts by name; the result goes to the dispatcher on the given executor.
 */
public final class FontFetcher {
    private FontFetcher() {}

    public static void requestFont(Context context, FontRequest request, int style, Object executor,
                                   Dispatcher dispatcher) {
        Runnable work = () -> dispatcher.dispatchResult(
                new FontResult(0, Typeface.create(request.getFamily(), style)));
        if (executor instanceof Executor) {
            ((Executor) executor).execute(work);
        } else {
            work.run();
        }
    }
}
