/*
 * Image used by template properties and identified by a uuid. loadBitmaps fetches the full image
 * and a 100x100 cropped thumbnail from url through Glide, and reads each result from a
 * FutureTarget.
 */
package app.template;

import app.concurrent.ExecutorProvider;
import app.exec.ImmediateExecutor;
import app.request.FutureTarget;
import app.request.RequestSettings;
import app.transform.CropTransformation;
import app.transform.ScaleStrategy;

import android.app.Application;
import android.graphics.Bitmap;

import java.util.UUID;
import java.util.concurrent.ExecutionException;

public final class ImageAsset {
    public Bitmap bitmap;
    public Bitmap thumbnail;
    public String uuid;
    public String url;

    /**
     * An asset built from bitmaps gets a new random UUID. The no-arg form leaves uuid and url for
     * Template.parseJson to fill.
     */
    public ImageAsset(Bitmap bitmap, Bitmap th) {
        this.bitmap = bitmap;
        this.thumbnail = th;
        this.uuid = UUID.randomUUID().toString();
    }

    public ImageAsset() {}

    /**
     * The two requests run one after the other. If either get() throws InterruptedException or
     * ExecutionException, the trace is printed and the fields not yet assigned keep their old
     * values, so a failure on the full image also skips the thumbnail.
     */
    public final void loadBitmaps(Application app) {
        try {
            // load full bitmap
            com.bumptech.glide.k_2 glideBuilder = com.bumptech.glide.b_2.g(app).b().A(url);
            FutureTarget imageTarget = new FutureTarget();
            ImmediateExecutor executor = ExecutorProvider.immediate;
            glideBuilder.y(imageTarget, imageTarget, glideBuilder, executor);
            bitmap = (Bitmap) imageTarget.get();

            // load thumbnail (100x100)
            com.bumptech.glide.k_2 glideThumb = com.bumptech.glide.b_2.c(app).c(app).b()
                    .a(((RequestSettings) new RequestSettings().transform(ScaleStrategy.crop, new CropTransformation()))
                            .resize(100, 100)).A(url);
            FutureTarget thumbTarget = new FutureTarget();
            glideThumb.y(thumbTarget, thumbTarget, glideThumb, executor);
            thumbnail = (Bitmap) thumbTarget.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }
}
