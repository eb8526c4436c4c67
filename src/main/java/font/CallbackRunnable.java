package font;

import android.graphics.Typeface;

import fontcallback.DownloadRequestFactory;

/**
 * Posted by the font dispatcher (app.dispatch.Dispatcher kind 3) when a font request succeeded:
 * hands the typeface to the font callback on the handler's thread.
 */
public final class CallbackRunnable implements Runnable {
    public final Object owner;
    public final DownloadRequestFactory callback;
    public final Object payload;
    public final int kind;

    public CallbackRunnable(Object owner, DownloadRequestFactory callback, Object payload, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onLoaded((Typeface) payload);
    }
}
