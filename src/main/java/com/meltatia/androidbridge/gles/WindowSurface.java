/*
 * Wraps one EGL window surface that draws to a SurfaceTexture. It is built from an EglCore's
 * display and config, made current through that core, and swapped after each frame. Release it
 * before the EglCore, whose display it uses.
 */
package com.meltatia.androidbridge.gles;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * EGL window surface over a SurfaceTexture, made on an EglCore.
 */
public final class WindowSurface {
    private final EglCore eglCore;
    private EGLSurface surface;

    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        this.eglCore = eglCore;
        surface = EGL14.eglCreateWindowSurface(eglCore.display, eglCore.config, surfaceTexture, new int[]{EGL14.EGL_NONE}, 0);
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("unable to create a window surface");
        }
    }

    public void makeCurrent() {
        eglCore.makeCurrent(surface);
    }

    public void swapBuffers() {
        EGL14.eglSwapBuffers(eglCore.display, surface);
    }

    public void release() {
        if (surface != null) {
            EGL14.eglDestroySurface(eglCore.display, surface);
            // Nulling the surface makes a second release do nothing.
            surface = null;
        }
    }
}
