/*
 * Plays a project preview on a TextureView by driving an SXRenderThread, and exposes
 * MediaController-style playback controls. load() stores the input and aspect ratio, shows
 * progress, then waits for SXAndroidBridge to report installed data; startProject() then either
 * builds a TextureView, whose onSurfaceTextureAvailable creates and starts the render thread
 * before loading, or reloads on the surface it already has. loadProject() serializes the input at
 * the render size and asks a Python function for asset end times. When they arrive they go into
 * assetTimes and the JSON goes to the render thread. Render-thread callbacks are posted to the UI
 * thread as runnables that switch the progress, error and pause overlays; once the thread is
 * ready, Choreographer callbacks forward each vsync to the render handler. seekTime carries the
 * position across reloads, thread restarts and saved instance state.
 */
package com.meltatia.androidbridge.widgets;

import json.JsonDecoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.meltatia.androidbridge.SXAndroidBridge;
import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.androidbridge.models.SXProject;
import com.meltatia.androidbridge.python.SXPythonInterpreter;
import com.meltatia.androidbridge.rendering.SXRenderThread;

import java.util.Locale;

@SuppressLint("NewApi")
public class SXPreview extends FrameLayout implements Choreographer.FrameCallback, TextureView.SurfaceTextureListener,
        MediaController.MediaPlayerControl, SXAndroidBridge.InstallationCallback, SXRenderThread.Listener {

    /**
     * Caps the render height in updateRenderDimensions; for example, a 1080-pixel-high surface at
     * 16:9 renders at 1137x640.
     */
    public static final int MAX_RENDERING_HEIGHT = 640;
    public static final String STATE_SEEK_POSITION = "STATE_SEEK_POSITION";
    /**
     * Identifier returned by executeFunction for the pending end-times call, so that unloadProject
     * can cancel it.
     */
    private String pyCallIdentifier;

    private SXDirectorInput sxDirectorInput;
    private TextureView textureView;
    private SXRenderThread sxRenderThread;

    /**
     * Each entry is an asset's end time in seconds, so an asset starts at the previous entry and
     * the last entry is the total duration. Null before a load completes and after unload; several
     * methods treat null as "no project yet".
     */
    private double[] assetTimes;

    private View pauseView;
    private View progressView;
    private TextView debugStateTextView;
    private TextView debugRenderView;
    private View errorView;
    private Listener listener;
    private Animation progressViewAnimation;

    private boolean isPaused = false;

    /**
     * Width and height parts of the aspect ratio; getRatio divides them. Starts at 1:1 until a
     * project sets its own.
     */
    private double[] ratio = new double[] { 1, 1 };
    /**
     * Render width and height derived from the surface height; null until the first surface is
     * available, and loadProject reads it.
     */
    private int[] renderDimensions;

    /**
     * Playback position in seconds; refreshed from the render thread in getCurrentPosition and
     * sent as the start position when a project is loaded.
     */
    private double seekTime = 0;
    /**
     * Asset index requested by seekToAsset before assetTimes existed; -1 means none. It is turned
     * into a seek time and reset once the end times arrive.
     */
    private int startAsset = -1;

    public SXPreview(Context context) {
        super(context);
    }

    public SXPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SXPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SXPreview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /********************************************************************
     *                           PUBLIC  API
     ********************************************************************/

    /**
     * load a project from an SXDirectorInput,
     * start playback at the current position
     */
    public void load(SXDirectorInput sxDirectorInput) {
        load(sxDirectorInput, false);
    }

    /**
     * load a project from an SXDirectorInput,
     * define if it should start at 0 or keep current playback position
     */
    public void load(SXDirectorInput sxDirectorInput, boolean resetSeek) {
        this.sxDirectorInput = sxDirectorInput;
        isPaused = false;
        hidePauseAction();
        if (resetSeek) {
            seekTime = 0;
        }

        double[] projectRatio = sxDirectorInput.parameters.getRatio();
        // When the ratio changes while a render thread exists, only a relayout is requested. The
        // resized texture reaches onSurfaceTextureSizeChanged, which calls load again if surface
        // and view ratios differ; by then the ratios match and loading continues.
        if (projectRatio[0] != ratio[0] || projectRatio[1] != ratio[1]) {
            ratio = projectRatio;
            if (sxRenderThread != null) {
                requestLayout();
                return;
            }
        }

        showProgress();
        hideError();

        // Registers this view as the installation callback; onSXDataInstalled resumes the load
        // through startProject.
        SXAndroidBridge.notifyWhenInstalled(this);
    }

    /**
     * load a project from an SXProject model,
     * start playback at the current position
     */
    public void load(SXProject sxProject) {
        load(new SXDirectorInput(sxProject));
    }

    /**
     * Toggle the display of debug views for performance stats
     */
    public void showDebugViews(boolean show) {
        // Both debug views are removed first, so showing them again replaces the old TextViews
        // instead of adding more.
        removeView(debugRenderView);
        removeView(debugStateTextView);
        if (show) {
            setUpRenderDebugViews();
            setUpStateTextView();
        }
    }

    /**
     * Set a listener to be notified of key events that happen during playback
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Load an animation to display on the progressView (if present)
     */
    public void setProgressAnimation(int animationRes) {
        if (animationRes > 0) {
            progressViewAnimation = AnimationUtils.loadAnimation(getContext(), animationRes);
        }
    }

    /**
     * Hide progress and remove the render surface
     */
    public void stop() {
        hideProgress();
        destroySurface();
    }

    /**
     * Get current playing asset index (based on seek time and asset times)
     */
    public int getCurrentAssetIndex() {
        // Returns the first asset whose end time in milliseconds is after the position; for
        // example, with assetTimes {2.5, 5.0} and position 3000, index 1. A position past every
        // end falls through to startAsset or 0.
        if (assetTimes != null) {
            int position = getCurrentPosition();

            for (int i = 0; i < assetTimes.length; i++) {
                if (position < (int) (assetTimes[i] * 1000)) {
                    return i;
                }
            }
        }

        return startAsset >= 0 ? startAsset : 0;
    }

    /**
     * Get the rendering status of the project
     */
    public boolean isRendering() {
        // Rendering is inferred only from the progress indicator being hidden, which happens on
        // the first frame, on error or on stop.
        return progressView.getVisibility() != View.VISIBLE;
    }

    /**
     * toggle pause/playing
     */
    public void togglePause() {
        if (!isRendering()) {
            // do not allow pause/playing while not into the rendering state
            return;
        }

        if (isPaused) {
            start();
        } else {
            pause();
        }
    }

    /**
     * MediaPlayerControl implementations
     */

    @Override
    public boolean isPlaying() {
        return !isPaused && isRendering() && assetTimes != null;
    }

    @Override
    public int getDuration() {
        // Duration in milliseconds is the last asset end time; for example, 12.34 seconds gives
        // 12340.
        return assetTimes != null ? (int) (assetTimes[assetTimes.length - 1] * 1000) : 0;
    }

    @Override
    public int getCurrentPosition() {
        if (sxRenderThread != null) {
            // Reading the position also updates seekTime, so a saved state or reload resumes from
            // the live position.
            seekTime = sxRenderThread.position();
        }
        return (int) (seekTime * 1000);
    }

    @Override
    public void seekTo(int pos) {
        // Milliseconds become seconds and are stored even without a render thread, so the next
        // load starts there.
        seekTime = pos / 1000.;
        if (sxRenderThread != null) {
            sxRenderThread.seek(seekTime);
        }
    }

    @Override
    public void start() {
        // Only acts when paused, so repeated start calls do nothing; the state text changes only
        // if a thread exists to play.
        if (isPaused) {
            isPaused = false;
            hidePauseAction();
            if (sxRenderThread != null) {
                sxRenderThread.play();
                setStateText("Playing");
            }
        }
    }

    @Override
    public void pause() {
        if (!isPaused) {
            isPaused = true;
            showPauseAction();
            if (sxRenderThread != null) {
                sxRenderThread.pause();
            }
            setStateText("Paused");
        }
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    /**
     * Seek to asset index (optionnaly at its beginning if resetPosition=true)
     */
    public void seekToAsset(int index, boolean resetPosition) {
        // Before end times are known the index is only remembered; loadProject later seeks to that
        // asset's start, whatever resetPosition was.
        if (assetTimes == null) {
            startAsset = index;
            return;
        }
        if (index < 0 || index >= assetTimes.length) {
            return;
        }
        double time = getTimeForAsset(index, resetPosition);
        seekTo((int) (time * 1000));
        // seekTo stores pos/1000 after truncation to whole milliseconds, so the exact double is
        // written back here.
        seekTime = time;
    }

    /**
     * Empty debug TextViews
     */
    public void resetStatsViews() {
        if (debugStateTextView != null) {
            debugStateTextView.setText(null);
        }
        if (debugRenderView != null) {
            debugRenderView.setText(null);
        }
    }

    /********************************************************************
     *                        LIFECYCLE CALLBACKS
     ********************************************************************/

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Keeps the screen on while this view is shown.
        setKeepScreenOn(true);

        // Overlays are looked up by framework ids in the inflated children; the show/hide helpers
        // check them for null, so each may be absent.
        progressView = findViewById(android.R.id.progress);
        pauseView = findViewById(android.R.id.button1);
        errorView = findViewById(android.R.id.message);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        // The parent's state is wrapped under a key so onRestoreInstanceState can unwrap it before
        // passing it to the parent.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putDouble(STATE_SEEK_POSITION, seekTime);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that is not a Bundle is passed through to the parent unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            state = bundle.getParcelable("superState");
            seekTime = bundle.getDouble(STATE_SEEK_POSITION);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec equal to 0 (unspecified mode, size 0) on one side is derived from the
        // other spec through the ratio.
        if (heightMeasureSpec == 0) {
            heightMeasureSpec = (int) (widthMeasureSpec / getRatio());
        } else if (widthMeasureSpec == 0) {
            widthMeasureSpec = (int) (heightMeasureSpec * getRatio());
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            // ratioWidth holds the height the available width needs at the ratio. If that is
            // taller than allowed, width shrinks to fit the height instead; for example, a
            // 1080x1920 box at 16:9 gives height 607 and keeps width 1080.
            int ratioWidth = (int) (1.0 / getRatio() * width);
            if (ratioWidth > height) {
                width = (int) (height * getRatio());
            } else {
                height = ratioWidth;
            }

            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /********************************************************************
     *                      SXAndroidBridge implementation
     ********************************************************************/

    /**
     * Elements are ready, ask renderThread to load project
     */
    @Override
    public void onSXDataInstalled() {
        startProject();
    }

    /********************************************************************
     *                       Choreographer.FrameCallback implementation
     ********************************************************************/

    /**
     * Render a frame and post the next one
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        if (sxRenderThread != null) {
            final SXRenderThread.RenderHandler handler = sxRenderThread.getHandler();
            if (handler != null) {
                // The callback reposts itself before sending the frame, so frames continue every
                // vsync until the thread or handler is gone; unloadProject and finishRenderThread
                // also remove it.
                Choreographer.getInstance().postFrameCallback(this);
                handler.sendDoFrame(frameTimeNanos);
            }
        }
    }

    /********************************************************************
     *                     TextureView.SurfaceTextureListener implementation
     ********************************************************************/

    /**
     * TextureView is available, create renderThread and set its size
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Render dimensions must exist before loadProject, which copies them into the project
        // parameters.
        updateRenderDimensions(width, height);
        sxRenderThread = SXRenderThread.newInstance(
                getDisplayRefreshRate(getContext()),
                surfaceTexture,
                width,
                height);
        sxRenderThread.setListener(this);
        sxRenderThread.start();
        // Installation has already completed when this surface exists, since startProject created
        // it from onSXDataInstalled, so loading proceeds directly.
        loadProject();
    }

    /**
     * Surface size changed, update renderThread's surface size
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        updateRenderDimensions(width, height);
        sxRenderThread.setSurfaceSize(width, height);
        // if forced to change surface aspect ratio, reload with updated ratio
        int surfaceHeight = sxRenderThread.getSurfaceHeight();
        // Ratios are compared as integer percentages and a difference above 1 forces a reload. For
        // example, a 1137x640 surface gives 177 and a 1080x608 view gives 177, so there is no
        // reload; a 640x640 surface gives 100 and triggers one.
        int surfaceRatio = sxRenderThread.getSurfaceWidth() * 100 / surfaceHeight;
        int viewRatio = width * 100 / height;
        if (Math.abs(surfaceRatio - viewRatio) > 1) {
            load(sxDirectorInput);
        }
    }

    /**
     * Unload project and finish renderThread
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The project is unloaded, stopping frame callbacks and cancelling the Python call, before
        // the thread is shut down.
        unloadProject();
        finishRenderThread(surface);
        // False tells TextureView not to release the SurfaceTexture itself; finishRenderThread
        // releases it, after asking the thread to shut down when its handler exists.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // nothing to do here
    }

    /********************************************************************
     *                  SXRenderThread.Listener implementation
     ********************************************************************/

    /**
     * Update debug info
     */
    @Override
    public void onRenderDebugUpdate(final int frameRate, final int droppedFrames, final double renderTime) {
        // Produces text such as "60fps-2drop-16.67"; Locale.US keeps the decimal point fixed. post
        // applies it on the UI thread.
        final String format = String.format(Locale.US, "%1$dfps-%2$ddrop-%3$.2f", frameRate, droppedFrames, renderTime);
        post(new Runnable() {
            @Override
            public void run() {
                if (debugRenderView != null) {
                    debugRenderView.setText(format);
                }
            }
        });
    }

    /**
     * First frame rendered, remove placeholders...
     */
    @Override
    public void onFirstFrame() {
        post(new MyRunnable1());
    }

    /**
     * Runs on the UI thread after the first frame. hideProgress must come before showPauseAction,
     * because showPauseAction only acts once isRendering is true.
     */
    public class MyRunnable1 implements Runnable {

        @Override
        public void run() {
            hideProgress();
            hideError();
            // show the pause action if playback is paused
            if (isPaused) {
                showPauseAction();
            }
            if (listener != null) {
                listener.onFirstFrame();
            }
        }
    }

    /**
     * RenderThread ready to draw, start frame request
     */
    @Override
    public void readyToDraw() {
        post(new MyRunnable());
    }

    /**
     * Posting makes the frame loop start on the UI thread's Choreographer, since
     * Choreographer.getInstance returns the instance for the calling thread's looper.
     */
    public class MyRunnable implements Runnable {

        @Override
        public void run() {
            setStateText(isPaused ? "Paused" : "Playing");
            Choreographer.getInstance().postFrameCallback(SXPreview.this);
            if (listener != null) {
                listener.onReadyToDraw();
            }
        }
    }

    @Override
    public void onError(String msg) {
        post(new MyRunnable2());
    }

    /**
     * Shows the error overlay and removes the progress indicator on the UI thread.
     */
    public class MyRunnable2 implements Runnable {
        @Override
        public void run() {
            showError();
            hideProgress();
        }
    }

    /**
     * Posted after assetTimes is set, so a listener can read getDuration from onDurationReady.
     */
    public class MyRunnable3 implements Runnable {

        @Override
        public void run() {
            if (listener != null) {
                listener.onDurationReady();
            }
        }
    }

    /********************************************************************
     *                             PRIVATE  API
     ********************************************************************/

    /**
     * Remove the TextureView holding the render surface
     * return false when no TextureView was attached (nothing was done)
     */
    private boolean destroySurface() {
        // Nothing happens before the first TextureView is added or after it has been removed.
        if (!isTextureViewAttached()) {
            return false;
        }
        removeView(textureView);
        return true;
    }

    /**
     * If a renderThread was started - stop Choreographer frame throtle, allow thread to be be quit and joined
     */
    private void finishRenderThread(SurfaceTexture surfaceTexture) {
        try {
            if (sxRenderThread != null) {
                final SXRenderThread.RenderHandler handler = sxRenderThread.getHandler();
                // With a handler, shutdown is requested and the texture released before join waits
                // for the thread to exit; without one, only the texture is released.
                if (handler != null) {
                    handler.sendShutdown();
                    surfaceTexture.release();

                    try {
                        sxRenderThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    surfaceTexture.release();
                }
                // Clearing the thread and the frame callback ends the doFrame loop and lets the
                // next surface create a fresh thread.
                sxRenderThread = null;
                Choreographer.getInstance().removeFrameCallback(this);
            }
        } catch (Exception e) {

        }
    }

    public static double getDisplayRefreshRate(Context context) {
        // Read from the default display and passed to the render thread at creation.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRefreshRate();
    }

    private double getRatio() {
        // Width over height; for example, {16, 9} gives about 1.78.
        return ratio[0] / ratio[1];
    }

    private void hideProgress() {
        if (progressView != null) {
            progressView.clearAnimation();
            progressView.setVisibility(View.GONE);
        }
    }

    private void hideError() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    private void hidePauseAction() {
        if (pauseView != null) {
            // Makes the view visible, fades it to transparent over 150 ms, then sets it GONE
            // through the listener. setListener(null) first drops any listener left by an earlier
            // animation.
            pauseView.setVisibility(View.VISIBLE);
            pauseView.animate().setListener(null).alpha(0).setDuration(150)
                    .setListener(new MyAnimatorListenerAdapter());
        }
    }

    public class MyAnimatorListenerAdapter extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Runs only at the end of the fade-out, because showPauseAction clears this listener
            // before fading in.
            pauseView.setVisibility(View.GONE);
        }
    }

    private boolean isTextureViewAttached() {
        // Before any TextureView is created, indexOfChild returns -1, so this is false.
        return indexOfChild(textureView) >= 0;
    }

    /**
     * create project json, fetch asset end times from Python, then load it into renderThread
     */
    private void loadProject() {
        // Render dimensions overwrite the project size before serializing; this requires that a
        // surface has been available.
        sxDirectorInput.parameters.width = renderDimensions[0];
        sxDirectorInput.parameters.height = renderDimensions[1];
        final String json = sxDirectorInput.toJson();
        pyCallIdentifier = SXPythonInterpreter.executeFunction("get_elements_end_times", "director.api.mobile", new String[]{json}, new SXPythonInterpreter.Listener() {
            @Override
            public void onError(String callIdentifier, String error) {
                SXPreview.this.onError(error);
            }

            @Override
            public void onSuccess(String callIdentifier, String response) {
                // The decoded end times replace any earlier ones; the pending start asset then
                // becomes a seek time at that asset's start.
                assetTimes = (double[]) new JsonDecoder().decode(double[].class, response);
                if (startAsset > -1) {
                    seekTime = getTimeForAsset(startAsset, true);
                    startAsset = -1;
                }
                notifyDurationReady();
                // The duration listener is notified before the project reaches the render thread.
                updateRenderThread(json);

            }
        });
    }

    /**
     * Once durations have been loaded, notify listener (if any)
     */
    private void notifyDurationReady() {
        post(new MyRunnable3());
    }

    private void setStateText(String state) {
        if (debugStateTextView != null) {
            debugStateTextView.setText(state);
        }
    }

    private void setUpRenderDebugViews() {
        debugRenderView = new TextView(getContext());
        debugRenderView.setBackgroundColor(Color.GRAY);
        addView(debugRenderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    private void setUpStateTextView() {
        debugStateTextView = new TextView(getContext());
        debugStateTextView.setBackgroundColor(Color.GRAY);
        addView(debugStateTextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
    }

    private void setUpTextureView() {
        // Any earlier TextureView is removed first. The new one goes in at index 0, beneath the
        // overlays and debug views, and its surface callbacks create the render thread.
        destroySurface();
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        addView(textureView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Rendering failed, show error indication
     */
    private void showError() {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show pause action to allow playing again
     */
    private void showPauseAction() {
        // Shown only while rendering; clearing the listener stops the fade-out's GONE handler from
        // firing after this fade-in.
        if (pauseView != null && isRendering()) {
            pauseView.setVisibility(View.VISIBLE);
            pauseView.animate().setListener(null).alpha(1).setDuration(150);
        }
    }

    private void showProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
            if (progressViewAnimation != null) {
                progressView.startAnimation(progressViewAnimation);
            }
        }
    }

    /**
     * If the surface is available, reload the project into renderThread; otherwise create the surface
     */
    private void startProject() {
        // Without an attached, available texture, a new one is built and loading continues in
        // onSurfaceTextureAvailable; otherwise the project is reloaded on the existing thread.
        if (!isTextureViewAttached() || !textureView.isAvailable()) {
            setUpTextureView();
            return;
        }
        unloadProject();
        loadProject();
    }

    /**
     * Clean player state and cancel pending Python call
     */
    private void unloadProject() {
        Choreographer.getInstance().removeFrameCallback(this);
        SXPythonInterpreter.cancelCall(pyCallIdentifier);
        // Clearing assetTimes makes isPlaying false and getDuration 0, and queues seekToAsset
        // requests until the next load.
        assetTimes = null;
        hidePauseAction();
        resetStatsViews();
        if (listener != null) {
            listener.onProjectDestroyed();
        }
    }

    /**
     * Compute render dimensions, capping the height at MAX_RENDERING_HEIGHT
     */
    private void updateRenderDimensions(int width, int height) {
        // Only the height is capped; width follows the ratio. For example, height 480 at ratio 1
        // gives 480x480.
        int renderHeight = Math.min(height, MAX_RENDERING_HEIGHT);
        renderDimensions = new int[]{
                (int) (renderHeight * getRatio()),
                renderHeight,
        };
    }

    /**
     * Update thread's project and start rendering
     */
    private void updateRenderThread(String json) {
        try {
            final SXRenderThread.RenderHandler handler = sxRenderThread.getHandler();
            // Without a handler the project is not sent, but the play or pause state is still
            // applied to the thread.
            if (handler != null) {
                handler.sendLoadProject(json, seekTime, sxDirectorInput.project.hasAudio());
            }
            if (isPaused) {
                sxRenderThread.pause();
            } else {
                sxRenderThread.play();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Return time to use to seek to an asset (optionnaly not using whole time asset if resetPosition=false)
     */
    private double getTimeForAsset(int index, boolean resetPosition) {

        // For assetTimes {4, 10, 11} and index 1 with resetPosition false: start 4, middle 7, so
        // the result is min(5, 7) = 5. Index 2 gives start 10, middle 10.5, result 10.5.
        double startTime = index > 0 ? assetTimes[index - 1] : 0;
        if (resetPosition) {
            return startTime;
        }

        double middleOfAsset = startTime + (assetTimes[index] - startTime) / 2.f;
        return Math.min(startTime + 1, middleOfAsset);
    }

    /**
     * Callbacks run on the UI thread, each from a posted runnable, except onProjectDestroyed,
     * which unloadProject calls directly.
     */
    public interface Listener {
        void onReadyToDraw();

        void onFirstFrame();

        void onDurationReady();

        void onProjectDestroyed();
    }

}
