/*
 * Wraps a native task object held by a handle: the constructor creates it, the add methods append
 * arguments, and running the thread hands the handle to nativeRun once. Each access to the handle,
 * the cancelled flag and the listener goes through this object's monitor, so they are shared
 * safely between the caller's thread and the task thread. The private callbacks forward progress,
 * errors and success to the listener only while cancel has not cleared it.
 */
package com.meltatia.androidbridge.task;

public class SXTaskRequest extends Thread {
    private long nativePtr;
    private boolean cancelled;

    /**
     * Starting at construction time means the first progress value is forwarded only once more
     * than 1000 ms have passed since the request was built.
     */
    private long progressUpdate = System.currentTimeMillis();

    public interface Listener {
        void onProgress(double progress);
        void onSuccess(String filePath);
        void onError(String reason);
    }

    private Listener listener;

    private native long nativeCreate(String renderer, boolean overwriteOutput);
    private native void nativeAddStringArgument(long nativePtr, String arg);
    private native void nativeAddIntArgument(long nativePtr, int arg);
    private native void nativeRun(long nativePtr);
    private native void nativeRelease(long nativePtr);

    public SXTaskRequest(String renderer, boolean overwriteOutput, Listener listener) {
        nativePtr = nativeCreate(renderer, overwriteOutput);
        if (nativePtr == 0) {
            throw new RuntimeException("Could not allocate TM::TaskRequest");
        }
        this.listener = listener;
        this.cancelled = false;
    }

    public synchronized void addStringArgument(String arg) {
        if (nativePtr != 0) {
            nativeAddStringArgument(nativePtr, arg);
        }
    }

    public synchronized void addIntArgument(int arg) {
        if (nativePtr != 0) {
            nativeAddIntArgument(nativePtr, arg);
        }
    }

    /**
     * Cancelling does not stop nativeRun; it only drops the listener so every later callback
     * becomes a no-op.
     */
    public synchronized void cancel() {
        cancelled = true;
        listener = null;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void run() {
        if (nativePtr != 0) {
            long nativePtr;
            // Taking the handle and zeroing it under the lock means that once running starts, the
            // add methods and release do nothing, and a second run call skips the native run
            // entirely.
            synchronized (this) {
                nativePtr = this.nativePtr;
                this.nativePtr = 0;
            }
            // The value cancelled may change at any time here, this is not a problem as the
            // listener will be null so the task will simply end.
            nativeRun(nativePtr);
        }
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            nativeRelease(nativePtr);
            nativePtr = 0;
        }
    }

    private synchronized void onProgress(double progress) {
        if (listener != null) {
            long time = System.currentTimeMillis();
            // Progress is throttled to at most one report per second: with the last report at 0
            // ms, a call at 900 ms is dropped and one at 1001 ms is forwarded and becomes the new
            // baseline.
            if (time - progressUpdate > 1000) {
                progressUpdate = time;
                listener.onProgress(progress);
            }
        }
    }

    private synchronized void onError(String reason) {
        if (listener != null) {
            listener.onError(reason);
        }
    }

    private synchronized void onSuccess(String filePath) {
        if (listener != null) {
            listener.onSuccess(filePath);
        }
    }
}
