package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.movie.BaseRenderer;
import app.template.ElementLoadCallback;
import app.template.Template;

import java.io.File;
import java.io.IOException;

/**
 * Video encoder of the design editor: renders every frame of the design at the output size and
 * encodes them through the movie renderers' MP4 encoder, reporting the progress in percent.
 */
public final class Encoder extends BaseRenderer {
    public int width;
    public int height;
    public boolean cancelled;
    public boolean enabled = true;
    public ElementLoadCallback callback;
    public CanvasRenderer renderer;

    /** Returns false when cancelled; the loop flag has no effect on a movie played once. */
    public boolean encode(File output, boolean loop) throws IOException {
        Template layout = renderer.layout;
        int frames = layout.frameCount;
        frameRate = layout.fps;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        prepareEncoder(output, width, height);
        // The design is drawn at the output size; updateScale restores the editor's scale after.
        layout.setScale((float) width / layout.width, layout.pixelRatio);
        try {
            for (int i = 0; i < frames; i++) {
                if (cancelled) {
                    return false;
                }
                frame.eraseColor(0xFF000000);
                renderer.draw(canvas, i);
                drainEncoder(false);
                encodeFrame(frame);
                if (callback != null) {
                    callback.onSuccess(i * 100 / Math.max(1, frames));
                }
            }
            drainEncoder(true);
        } finally {
            releaseEncoder();
            renderer.updateScale();
            frame.recycle();
        }
        return !cancelled;
    }
}
