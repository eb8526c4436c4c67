// Stand-in for the image-loader library's download task (renamed): runs the loader's downloadFile(request) and posts its DownloadCallback (0 = success, 1 = failure).
package animationSurface;

import android.os.Handler;

import java.io.File;
import java.util.concurrent.Callable;

import image.loader.DownloadCallback;
import image.loader.ImageLoader;
import image.loader.ImageRequest;

public class CallbackRunnable implements Callable<Object> {
    public final Handler handler;
    public final ImageRequest request;
    public final ImageLoader owner;

    public CallbackRunnable(Handler handler, ImageRequest request, ImageLoader owner, int kind) {
        this.handler = handler;
        this.request = request;
        this.owner = owner;
    }

    @Override
    public Object call() {
        File file = owner.downloadFile(request);
        handler.post(new DownloadCallback(this, file != null ? 0 : 1));
        return file;
    }
}
