/*
 * Contract for where a loaded resource goes: it holds its request, reports its size through a
 * callback, and gets load-state and lifecycle events.
 */
package target;

import android.graphics.drawable.Drawable;

import lifecycle.LifecycleListener;
import request.Request;

public interface Target extends LifecycleListener {
    void onResourceReady(Object obj);
    Request getRequest();
    void setRequest(Request request);
    void removeCallback(SizeReadyCallback cb);
    void onLoadStarted(Drawable placeholder);
    void onLoadFailed(Drawable errorDrawable);
    void onLoadCleared(Drawable placeholder);
    void getSize(SizeReadyCallback cb);
}
