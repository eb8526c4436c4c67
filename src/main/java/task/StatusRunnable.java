package task;

import fontcallback.DownloadRequestFactory;

/**
 * Posted by the font dispatcher (app.dispatch.Dispatcher kind 3) when a font request failed:
 * hands the failure status to the font callback on the handler's thread.
 */
public final class StatusRunnable implements Runnable {
    public final Object owner;
    public final DownloadRequestFactory callback;
    public final int status;
    public final int extra;
    public final int kind;

    public StatusRunnable(Object owner, DownloadRequestFactory callback, int status, int extra, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.status = status;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onLoadFailed(status);
    }
}
