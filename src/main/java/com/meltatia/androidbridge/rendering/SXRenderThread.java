/*
 * Runs a dedicated Looper thread that owns a GL context on a SurfaceTexture and drives one
 * SXPythonPlayer. Other threads talk to it through RenderHandler: load-project, per-frame and
 * shutdown messages are queued and handled in order on the render thread, which creates players,
 * draws, swaps buffers and reports to a weakly held Listener. Subclasses supply the EGL setup,
 * context binding, buffer swap and release. getHandler() returns null until run() has built the
 * handler, and a shutdown message ends the loop and triggers cleanup.
 */
package com.meltatia.androidbridge.rendering;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltatia.androidbridge.SXAndroidBridge;
import com.meltatia.androidbridge.python.SXPythonPlayer;

import java.lang.ref.WeakReference;

public abstract class SXRenderThread extends Thread {

    /**
     * While paused, only one frame in this many is drawn.
     */
    private static final int THROTTLE_FRAME_THRESHOLD = 10;

    public interface Listener {

        void onError(String message);

        void readyToDraw();

        void onFirstFrame();

        void onRenderDebugUpdate(int fps, int dropFrames, double time);
    }

    //access from both thread ...
    protected volatile int surfaceWidth;
    protected volatile int surfaceHeight;
    protected SurfaceTexture surfaceTexture;

    private int droppedFrames;
    private int fpsCountFrame;
    private int throttleFrameCount;
    private long  refreshPeriodNanos;
    private boolean firstFrame;
    private WeakReference<Listener> weakListener;
    private SXPythonPlayer player;
    private volatile long fpsCountStartNanos;
    private volatile RenderHandler renderHandler;
    private volatile boolean isPaused = false;

    /* ****************************************************************************************** */

    public static SXRenderThread newInstance(double fps, SurfaceTexture surface, int width, int height) {
        return new SXRenderThreadEGL14(fps, surface, width, height);
    }


    public SXRenderThread(double fps, SurfaceTexture surface, int width, int height) {
        super("SXRenderThread");

        SXAndroidBridge.checkInitialization();

        // Frame period in nanoseconds; for fps 30 this is round(1e9 / 30) = 33333333.
        refreshPeriodNanos = Math.round((double) 1000000000 / fps);

        this.surfaceTexture = surface;
        this.surfaceWidth   = width;
        this.surfaceHeight  = height;
    }

    /* ****************************************************************************************** */
    /* ****************************************************************************************** */

    private void cancelPlayerLock() {

        if (player != null) {
            player.cancel();
        }
    }

    /**
     * Runs on the render thread for each queued frame timestamp. When playing, every frame goes on
     * to the drop check; when paused, throttleFrame lets one call in ten through. A drawn frame is
     * swapped, counted for FPS and, the first time after a load, reported through onFirstFrame.
     * Exceptions are caught so a bad frame does not end the Looper.
     */
    private void doFrame(long timeStampNanos) {
        try {
             // flip buffers for frame N
            if (!isPaused || !throttleFrame()) {
                if (!shouldDropFrame(timeStampNanos)) {
                    player.drawFrame();
                    glSwapBuffers();
                    updateFPS(timeStampNanos);
                    if (!firstFrame) {
                        firstFrame = true;
                        if (weakListener.get() != null) weakListener.get().onFirstFrame();
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Runs on the render thread and blocks it inside waitForReadyState until the new player is
     * ready, fails or is cancelled, while frame messages queue up. On ready it seeks to startTime
     * and resumes in the thread's paused or playing mode; a thrown SXPythonException becomes an
     * onError call.
     */
    private void loadProject(String inputJson, double startTime, boolean enableAudio) {

        // The previous player is disposed here whatever its state, including NONE.
        if (player != null) {
            player.dispose();
        }

        // Reset so the new player reports its own first frame and the FPS and drop counters start
        // fresh.
        firstFrame         = false;
        fpsCountStartNanos = 0;
        droppedFrames      = 0;

        player = new SXPythonPlayer("avrender_with_director", "director.api.mobile", enableAudio);
        player.setupViewerAsEmbedded(0, 0, surfaceWidth, surfaceHeight);
        player.setViewport(0, 0, surfaceWidth, surfaceHeight);
        player.run(inputJson);

        try {

            if (player.waitForReadyState()) {

                player.seek(startTime);
                if (isPaused) {
                    player.pause();
                }
                else {
                    player.play();
                }
                if (weakListener.get() != null) weakListener.get().readyToDraw();
            }
        } catch (Throwable throwable) {

            complain(throwable, "Python execution stopped");
        }
    }

    private boolean shouldDropFrame(long timeStampNanos) {
        // Drop the frame when it is handled less than 2ms before the next refresh is due.
        long now = System.nanoTime();
        // Example at 30 fps: the limit is 33333333 - 2000000 = 31333333 ns, so a frame handled 32
        // ms after its timestamp is dropped and counted.
        if (now - timeStampNanos > refreshPeriodNanos - 2000000) {
            droppedFrames++;
            return true;
        }
        return false;
    }

    private void shutdown() {

        // Quits this thread's Looper, which returns control to run() for disposal and GL release.
        Looper.myLooper().quit();
    }

    public void pause(){
        isPaused = true;
        if (player != null) {
            player.pause();
        }
    }

    public void play(){
        // Zeroing the start makes updateFPS open a new window, so paused time is not counted in
        // the next FPS figure.
        fpsCountStartNanos = 0L;
        isPaused = false;
        if (player != null) player.play();
    }
    public void complain(Throwable throwable, String context) {

        if (weakListener.get() != null) weakListener.get().onError(context);
    }

    public abstract String getEglVersion();

    public RenderHandler getHandler() {

        return renderHandler;
    }

    public int getSurfaceHeight() {

        return surfaceHeight;
    }

    public int getSurfaceWidth() {

        return surfaceWidth;
    }

    public abstract void glInit();

    public abstract void glMakeCurrentContext();

    public abstract void glRelease();

    public abstract void glSwapBuffers();

    public double position() {

        return (player == null ? 0.0 : player.position());
    }

    @Override
    public void run() {

        // The Looper must exist before the handler is built on it; renderHandler is volatile
        // because other threads fetch it through getHandler.
        Looper.prepare();

        renderHandler = new RenderHandler(this);

        try {
            glInit();
            glMakeCurrentContext();
            Looper.loop();
            // Reached after shutdown quits the loop; the player is disposed before the GL context
            // is released.
            if (player != null) {
                player.dispose();
            }
            glRelease();
            weakListener = null;
            surfaceTexture  = null;
        } catch (Throwable throwable) {
            // A failure in setup or message handling reports RenderThread stopped and then cleans
            // up the same way.
            complain(throwable, "RenderThread stopped");
            if (player != null) {
                player.dispose();
            }
            glRelease();
            weakListener = null;
            surfaceTexture  = null;
        }
    }


    public void seek(double position) {

        if (player != null) {
            player.seek(position);
        }
    }

    public void setListener(Listener listener) {

        this.weakListener = new WeakReference<>(listener);
    }

    public void setSurfaceSize(int width, int height) {

        this.surfaceWidth  = width;
        this.surfaceHeight = height;

        if (player != null) {
            player.setupViewerAsEmbedded(0, 0, width, height);
            player.setViewport(0, 0, width, height);
        }
    }


    /**
     * Counts paused frame calls: returns true (skip) for counts 1 to 9, and on the 10th resets to
     * 0 and returns false so one frame is drawn.
     */
    private boolean throttleFrame(){
        throttleFrameCount++;
        if (throttleFrameCount < THROTTLE_FRAME_THRESHOLD) {
            return true;
        }

        throttleFrameCount = 0;
        return false;
    }

    /**
     * The first drawn frame only records a start time. After 10 more frames, fps is 10 divided by
     * the elapsed seconds; for example 166666666 ns gives 10 / 0.1667 = 60. Every 10 frames the
     * listener gets that fps, the dropped count since the load and the player position.
     */
    private void updateFPS(long timeStampNanos) {

        if (fpsCountStartNanos == 0) {
            fpsCountStartNanos = timeStampNanos;
            fpsCountFrame = 0;
        } else {
            fpsCountFrame++;
            if (fpsCountFrame == 10) {
                long diff = timeStampNanos - fpsCountStartNanos;
                int fps = (int) ((10.0 / (diff / 1000000000.0)));
                if (weakListener.get() != null) weakListener.get().onRenderDebugUpdate(fps, droppedFrames, player.position());
                fpsCountStartNanos = timeStampNanos;
                fpsCountFrame = 0;
            }
        }
    }

    /* ****************************************************************************************** */
    /* ****************************************************************************************** */

    public class RenderHandler extends Handler {

        private static final int MSG_DO_FRAME     = 1;
        private static final int MSG_LOAD_PROJECT = 3;
        private static final int MSG_SHUTDOWN     = 4;

        private WeakReference<SXRenderThread> weakRenderThread;

        /**
         * Called on the sender's thread before queuing, so a render thread blocked in
         * waitForReadyState is woken and the new message can be handled.
         */
        private void cancelLock() {

            SXRenderThread renderThread = weakRenderThread.get();

            if (renderThread != null) {
                renderThread.cancelPlayerLock();
            }
        }

        @Override
        public void handleMessage(Message message) {

            int what = message.what;

            SXRenderThread renderThread = weakRenderThread.get();
            if (renderThread == null) {
                return;
            }

            switch (what) {

                case MSG_DO_FRAME:
                    // Rebuilds the 64-bit timestamp from two ints; masking the low half stops its
                    // sign from overwriting the high bits.
                    long time = ((long) message.arg1 << 32) |
                                ((long) message.arg2 & 0xffffffffL);
                    renderThread.doFrame(time);
                    break;
                case MSG_LOAD_PROJECT:
                    Bundle bundle = message.getData();
                    renderThread.loadProject(bundle.getString("inputJson"),
                                             bundle.getDouble("startTime"),
                                             bundle.getBoolean("enableAudio"));
                    break;
                case MSG_SHUTDOWN:
                    renderThread.shutdown();
                    break;
                default:
                    // Unknown codes throw, which escapes Looper.loop and ends the thread through
                    // run()'s catch.
                    throw new RuntimeException("unknown message " + what);
            }
        }


        public RenderHandler(SXRenderThread renderThread) {

            this.weakRenderThread = new WeakReference<>(renderThread);
        }


        public void sendDoFrame(long timeStampNanos) {
            // The timestamp is split into high and low 32-bit halves because the Message arguments
            // used here are ints.
            sendMessage(obtainMessage(RenderHandler.MSG_DO_FRAME,
                    (int) (timeStampNanos >> 32), (int) timeStampNanos));
        }

        public void sendLoadProject(String inputJson, double startTime, boolean enableAudio) {

            cancelLock();

            Message message = obtainMessage(SXRenderThread.RenderHandler.MSG_LOAD_PROJECT);
            Bundle bundle   = new Bundle();

            bundle.putDouble("startTime", startTime);
            bundle.putString("inputJson", inputJson);
            bundle.putBoolean("enableAudio", enableAudio);

            message.setData(bundle);

            sendMessage(message);
        }

        public void sendShutdown() {

            cancelLock();

            sendMessage(obtainMessage(RenderHandler.MSG_SHUTDOWN));
        }
    }
}
