/*
 * Base for exporters that start a native export and block the starting thread until it ends.
 * Subclass start calls loop, which waits on this object's monitor. cancel, onError and both
 * onSuccess overloads notify that monitor, while progress is forwarded without waking the waiter.
 */
package com.meltatia.androidbridge.exporter;

public abstract class SXExporter {
    protected boolean cancelled;
    protected Listener listener;
    protected String outputPath;

    public interface Listener {
        void onError(String str);

        void onProgress(double d);

        void onSuccess(String str, String str2);
    }

    public abstract void onCancel();

    public abstract void release();

    public abstract void start(String str, String str2);

    public SXExporter(Listener listener2) {
        this.listener = listener2;
    }

    public synchronized void cancel() {
        this.cancelled = true;
        notify();
    }

    /**
     * If cancel came first, onCancel runs without waiting; otherwise a single wait releases the
     * monitor so callbacks can enter, and onCancel runs only if cancelled is set on wake-up.
     */
    public synchronized void loop() {
        if (this.cancelled) {
            onCancel();
        } else {
            try {
                wait();
                if (this.cancelled) {
                    onCancel();
                }
            } catch (Throwable exception) {
                throw new RuntimeException(exception);
            }
        }
    }

    public synchronized void onError(String error) {
        this.listener.onError(error);
        notify();
    }

    public void onProgress(double percent) {
        this.listener.onProgress(percent);
    }

    public synchronized void onSuccess(String videoUrl) {
        this.listener.onSuccess(videoUrl, null);
        notify();
    }

    public synchronized void onSuccess(String videoUrl, String id) {
        this.listener.onSuccess(videoUrl, id);
        notify();
    }
}
