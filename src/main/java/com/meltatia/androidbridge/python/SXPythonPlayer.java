/*
 * Wraps a native player, created from a module and function name, that runs a JSON input and can
 * then play, pause, seek and draw. run() starts the work, and waitForReadyState() blocks on this
 * object's monitor until onReady or onError changes the state or cancel() is called. The state
 * field gates the other calls: play, pause, seek and position do nothing or return 0 until state
 * reaches READY, and drawFrame draws only while PAUSED or PLAYING.
 */
package com.meltatia.androidbridge.python;

public class SXPythonPlayer {

    private long    cptr;

    private boolean cancelled;
    private String  pythonTraceError;
    private String  inputJson;

    /**
     * The gates compare with < and >=, so these values must keep the order NONE < READY < PAUSED <
     * PLAYING.
     */
    public final int PLAYER_STATE_NONE     = 0;
    public final int PLAYER_STATE_PAUSED   = 2;
    public final int PLAYER_STATE_PLAYING  = 3;
    public final int PLAYER_STATE_READY    = 1;

    /**
     * Volatile because getState and drawFrame read it without holding the monitor.
     */
    private volatile int state = PLAYER_STATE_NONE;

    /* ****************************************************************************************** */

    public SXPythonPlayer(String moduleName, String funcName) {

        this(moduleName, funcName, true);
    }

    public SXPythonPlayer(String moduleName, String funcName, boolean audioEnabled) {

        cptr = create(moduleName, funcName, audioEnabled);

        cancelled = false;
        pythonTraceError = null;
    }

    /* ****************************************************************************************** */

    public synchronized void dispose() {
        // State drops to NONE first so later gated calls skip the native pointer, which is then
        // zeroed.
        state = PLAYER_STATE_NONE;
        dispose(cptr);
        this.cptr = 0;
    }

    public void drawFrame() {

        // True for PAUSED (2) and PLAYING (3) only; any exception from the native draw is caught
        // and that frame is skipped.
        if ((state >= PLAYER_STATE_PAUSED)) {

            try {
                drawFrame(cptr);
            } catch (Exception e) {}
        }
    }

    public int getState() { return state; }

    public synchronized void pause() {

        if (state >= PLAYER_STATE_READY) {
            state = PLAYER_STATE_PAUSED;
            pause(cptr);
        }
    }

    public synchronized void play() {

        if (state >= PLAYER_STATE_READY) {
            state = PLAYER_STATE_PLAYING;
            play(cptr);
        }
    }

    public synchronized double position() {
        if (state < PLAYER_STATE_READY) {
            return 0;
        }
        return position(cptr);
    }

    public synchronized void run(String json) {

        // Clears a cancel left over from an earlier load so this run's wait is not cut short; the
        // JSON is kept for the exception message.
        cancelled = false;
        inputJson = json;
        run(cptr, json);
    }

    public synchronized void seek(double position) {

        if (state >= PLAYER_STATE_READY) {
            seek(cptr, position);
        }
    }

    public synchronized void setViewport(int x, int y, int width, int height) {
        setViewport(cptr, x, y, width, height);
    }

    public synchronized void setupViewerAsEmbedded(int x, int y, int width, int height) {
        setupViewerAsEmbedded(cptr, x, y, width, height);
    }

    public boolean waitForReadyState() {

        synchronized (this) {

            // Rechecked in a loop so a spurious wakeup or an ignored interrupt goes back to
            // waiting.
            while (   (state < PLAYER_STATE_READY)
                    && (pythonTraceError == null)
                    && !cancelled) {

                try {
                    wait();
                } catch (InterruptedException ignored) {}
            }

            // An error wins over a cancel: the trace is split into lines and thrown.
            if (pythonTraceError != null) {

                throw new SXPythonException(inputJson, pythonTraceError.split("\n"));
            }

            return !cancelled;
        }
    }

    public synchronized void cancel() {

        this.cancelled = true;
        notify();
    }

    private synchronized void onError(String trace) {

        this.state = PLAYER_STATE_NONE;
        this.pythonTraceError = trace;
        this.notify();
    }

    private synchronized void onReady() {

        this.state = PLAYER_STATE_READY;
        this.notify();
    }

    /* ****************************************************************************************** */

    public native long create(String moduleName, String funcName, boolean audioEnabled);

    public native void dispose(long cptr);

    public native void drawFrame(long cptr);

    public native void pause(long cptr);

    public native void play(long cptr);

    public native double position(long cptr);

    public native void run(long cptr, String json);

    public native void seek(long cptr, double position);

    public native void setViewport(long cptr, int x, int y, int width, int height);

    public native void setupViewerAsEmbedded(long cptr, int x, int y, int width, int height);
}
