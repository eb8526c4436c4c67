/*
 * Implements the render thread's GL hooks with the EGL10 API, on an OpenGL ES 2 context that draws
 * to the thread's SurfaceTexture. glInit builds everything in one pass: default display,
 * initialize, pick a config from a fixed attribute list, create the context and a window surface,
 * then bind them. glMakeCurrentContext rebinds only when needed, glSwapBuffers presents a frame,
 * and glRelease unbinds and destroys the context, surface and display connection.
 */
package com.meltatia.androidbridge.rendering;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.opengl.GLES10;
import android.opengl.GLUtils;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

@SuppressLint("NewApi")
class SXRenderThreadEGL10 extends SXRenderThread {

    /**
     * Attribute key and value passed to eglCreateContext to request client version 2.
     */
    static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    static final int EGL_OPENGL_ES2_BIT         = 0x0004;

    private EGL10 egl;
    private EGLConfig eglConfig;
    private GL GL;
    private EGLContext eglContext;
    private EGLDisplay eglDisplay;
    private EGLSurface eglSurface;

    /* ****************************************************************************************** */

    public SXRenderThreadEGL10(double frameRate, SurfaceTexture surfaceTexture, int width, int height) {
        super(frameRate, surfaceTexture, width, height);
    }

    /* ****************************************************************************************** */

    private void checkEglError() {
        int error = egl.eglGetError();
    }

    private void checkGlError() {
        int error = GLES10.glGetError();
    }

    /**
     * Asks for at most one matching config; returns null when none match, which initGL turns into
     * an exception, and throws when the call itself fails.
     */
    private EGLConfig chooseEglConfig() {

        int[] configsCount = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        int[] configSpec = getConfig();
        if (!this.egl.eglChooseConfig(this.eglDisplay, configSpec, configs, 1, configsCount)) {
            throw new IllegalArgumentException("eglChooseConfig failed " + GLUtils.getEGLErrorString(this.egl.eglGetError()));
        } else if (configsCount[0] > 0) {
            return configs[0];
        } else {
            return null;
        }
    }

    private int[] getConfig() {
        return new int[]{12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12326, 0, 12344};
    }

    private void initGL() {
        //Lancement de l'API EGL
        this.egl = (EGL10) EGLContext.getEGL();
        // Each failing EGL step throws a RuntimeException with the EGL error text, which run() in
        // the base class reports through onError.
        this.eglDisplay = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (this.eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed " + GLUtils.getEGLErrorString(this.egl.eglGetError()));
        }

        int[] version = new int[2];
        if (!this.egl.eglInitialize(this.eglDisplay, version)) {
            throw new RuntimeException("eglInitialize failed " + GLUtils.getEGLErrorString(this.egl.eglGetError()));
        }

        this.eglConfig = chooseEglConfig();
        if (this.eglConfig == null) {
            throw new RuntimeException("eglConfig not initialized");
        }

        //Creation du contexte OpenGL ES
        this.eglContext = createContext(this.egl, this.eglDisplay, this.eglConfig);
        // Uses the SurfaceTexture passed to the constructor as the native window.
        this.eglSurface = this.egl.eglCreateWindowSurface(this.eglDisplay, this.eglConfig, this.surfaceTexture, null);

        if (this.eglSurface == null || this.eglSurface == EGL10.EGL_NO_SURFACE) {
            int error = this.egl.eglGetError();
            // One specific error code is tolerated without an exception; in that case nothing is
            // made current here and GL stays unset.
            if (error != 12299) {
                throw new RuntimeException("createWindowSurface failed " + GLUtils.getEGLErrorString(error));
            }
        } else if (!this.egl.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed " + GLUtils.getEGLErrorString(this.egl.eglGetError()));
        } else {
            this.GL = this.eglContext.getGL();
        }
    }

    /* ****************************************************************************************** */

    public EGLContext createContext(EGL10 egl10, EGLDisplay eglDisplay, EGLConfig eglConfig) {

        // No shared context is given, and the attribute list ends with EGL_NONE as EGL requires.
        return egl10.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
    }

    @Override
    public String getEglVersion() {
        return "EGL v10";
    }

    @Override
    public void glInit() {

        initGL();
    }

    @Override
    public void glMakeCurrentContext() {

        // Rebinds only when this thread's current context or current surface differs, skipping a
        // redundant eglMakeCurrent.
        if (!this.eglContext.equals(egl.eglGetCurrentContext()) || !this.eglSurface.equals(egl.eglGetCurrentSurface(12377))) {
            if (!this.egl.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext)) {
                throw new RuntimeException("eglMakeCurrent failed " + GLUtils.getEGLErrorString(this.egl.eglGetError()));
            }
        }
    }

    @Override
    public void glRelease() {

        // Unbinding first lets the context and surface be destroyed right away; the display is
        // terminated last.
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroyContext(eglDisplay, eglContext);
        egl.eglDestroySurface(eglDisplay, eglSurface);
        egl.eglTerminate(eglDisplay);
    }

    @Override
    public void glSwapBuffers() {

        egl.eglSwapBuffers(eglDisplay, eglSurface);
        checkEglError();
    }
}
