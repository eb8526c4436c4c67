package support;

import engine.RecyclableResource;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadRunner {
    public final Handler handler;
    public boolean running;

    public MainThreadRunner(int mode) {
        if (mode != 1) {
            handler = new Handler(Looper.getMainLooper(), new GridSpanListener(null));
        } else {
            Handler h = new Handler(Looper.getMainLooper(), new GridSpanListener(2));
            handler = h;
        }
    }

    /**
     * @param e The resource to recycle
     * @param immediate If true, or if a previous resource is still being recycled, the resource is
     * posted to the main thread handler instead of being recycled right away.
     */
    public final synchronized void recycle(RecyclableResource e, boolean immediate) {
        // The running flag stops re-entrant recycling: a nested recycle on the same thread sees
        // running set and is posted instead of recursing.
        if (running || immediate) {
            handler.obtainMessage(1, e).sendToTarget();
        } else {
            running = true;
            e.recycle();
            running = false;
        }
    }
}
