// Stand-in for Glide 3's GenericRequestBuilder (renamed): submit(w, h) decodes the file on a pool thread, fitted inside w x h.
package imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.Decode;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class EffectAdapter {
    public final ImageRequest request;

    public EffectAdapter(ImageRequest request) {
        this.request = request;
    }

    /** The bitmap of the file; RequestBuilder decodes video frames. */
    protected Bitmap decode() {
        return Decode.bitmap(request.context, new File(request.path));
    }

    public Future<Object> submit(final int width, final int height) {
        return CompletableFuture.supplyAsync(() -> (Object) Decode.size(decode(), width, height, false), Decode.POOL);
    }
}
