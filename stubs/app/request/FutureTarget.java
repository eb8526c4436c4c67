// Stand-in for Glide's RequestFutureTarget (renamed): get() waits for the loaded resource.
package app.request;

import android.graphics.drawable.Drawable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import target.AbstractTarget;
import target.SizeReadyCallback;

public class FutureTarget extends AbstractTarget {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object resource;
    private boolean failed;

    @Override
    public void onResourceReady(Object resource) {
        this.resource = resource;
        done.countDown();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        failed = true;
        done.countDown();
    }

    /**
     * Always asks for original size (Integer.MIN_VALUE); Glide's RequestFutureTarget reports the
     * width and height it was built with.
     */
    @Override
    public void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        if (failed) {
            throw new ExecutionException(new Exception("Load failed"));
        }
        return resource;
    }
}
