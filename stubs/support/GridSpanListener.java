// Stand-in for Glide's ResourceRecycler callback (renamed): message 1 recycles the resource on the main thread.
package support;

import android.os.Handler;
import android.os.Message;

import engine.RecyclableResource;

public class GridSpanListener implements Handler.Callback {
    public GridSpanListener(Object unused) {
    }

    public GridSpanListener(int kind) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ((RecyclableResource) msg.obj).recycle();
            return true;
        }
        return false;
    }
}
