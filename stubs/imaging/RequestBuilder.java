// Stand-in for Glide 3's BitmapRequestBuilder (renamed): a video frame decoder may be applied; preload does nothing more.
package imaging;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import jobs.DownloadJob;
import launchEditor.ExecutorHolder;

public class RequestBuilder extends EffectAdapter {
    public DownloadJob signature;
    private ExecutorHolder videoDecoder;

    public RequestBuilder(ImageRequest request, Object requestManager, Class resultType) {
        super(request);
    }

    public RequestBuilder apply(ExecutorHolder decoder) {
        this.videoDecoder = decoder;
        return this;
    }

    public void preload() {
    }

    /** An image file through BitmapFactory; otherwise a video frame at the applied frame time (microseconds). */
    @Override
    protected Bitmap decode() {
        Bitmap bitmap = videoDecoder == null ? super.decode() : null;
        if (bitmap != null) {
            return bitmap;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(request.path);
            long time = videoDecoder == null ? -1 : videoDecoder.frameLoader.frame;
            return time < 0 ? retriever.getFrameAtTime() : retriever.getFrameAtTime(time);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
