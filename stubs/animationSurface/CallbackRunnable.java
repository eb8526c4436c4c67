// Stand-in for the image-loader library's download task (renamed): runs the loader's downloadFile(request) and posts its DownloadCallback (0 = success, 1 = failure).
package animationSurface;

import android.os.Handler;

import java.io.File;
import java.util.concurrent.Callable;

public class CallbackRunnable implements Callable<Object> {
    public final Handler handler;
    /** The image.loader.ImageRequest to download. */
    public final Object request;
    /** The image.loader.ImageLoader. */
    public final Object owner;

    public CallbackRunnable(Handler handler, Object request, Object owner, int kind) {
        this.handler = handler;
        this.request = request;
        this.owner = owner;
    }

    @Override
    public Object call() throws Exception {
        File file = (File) owner.getClass().getMethod("downloadFile", request.getClass()).invoke(owner, request);
        Runnable done = (Runnable) Class.forName("image.loader.DownloadCallback")
                .getConstructor(CallbackRunnable.class, int.class).newInstance(this, file != null ? 0 : 1);
        handler.post(done);
        return file;
    }
}
