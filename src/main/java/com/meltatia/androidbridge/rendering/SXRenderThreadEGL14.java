/*
 * Supplies the EGL 1.4 backend for a render thread: glInit builds an EglCore and a WindowSurface
 * over the SurfaceTexture held by the superclass, and glMakeCurrentContext, glSwapBuffers and
 * glRelease act on that pair. glInit must run before the other three, since they use the fields it
 * sets.
 */
package com.meltatia.androidbridge.rendering;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.os.Build;

import com.meltatia.androidbridge.gles.EglCore;
import com.meltatia.androidbridge.gles.WindowSurface;

/**
 * Render thread that drives its surface through EGL 1.4.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class SXRenderThreadEGL14 extends SXRenderThread {
    private EglCore eglCore;
    private WindowSurface windowSurface;


    public SXRenderThreadEGL14(double videoDuration, SurfaceTexture surfaceTexture, int width, int height) {
        super(videoDuration, surfaceTexture, width, height);
    }

    @Override
    public String getEglVersion() {
        return "EGL v14";
    }

    @Override
    public void glInit() {
        eglCore = new EglCore();
        windowSurface = new WindowSurface(eglCore, surfaceTexture);
    }

    @Override
    public void glMakeCurrentContext() {
        windowSurface.makeCurrent();
    }

    @Override
    public void glRelease() {
        // The window surface is released and cleared before the EglCore it was created from, and
        // the null check makes a repeated release of the surface do nothing.
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        eglCore.release();
    }

    @Override
    public void glSwapBuffers() {
        windowSurface.swapBuffers();
    }
}
