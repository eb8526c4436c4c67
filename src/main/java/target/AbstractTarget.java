/*
 * Base Target that stores the request given to it and supplies empty load and lifecycle callbacks,
 * so subclasses override only what they need. onDestroy is final and cannot be overridden.
 * onResourceReady, getSize and removeCallback stay abstract.
 */
package target;

import android.graphics.drawable.Drawable;

import request.Request;

public abstract class AbstractTarget implements Target {
    /**
     * Null until setRequest is called, and getRequest returns it unchanged.
     */
    public Request request;

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Default empty implementation
    }

    @Override public void onLoadFailed(Drawable errorDrawable) {
        // Default empty implementation
    }

    @Override
    public void onLoadCleared(Drawable placeholder)
    {
    }

    @Override
    public final void onDestroy() {
        // Default empty implementation
    }

    @Override
    public void onStart() {
        // Default empty implementation
    }

    @Override
    public void onStop() {
        // Default empty implementation
    }
}
