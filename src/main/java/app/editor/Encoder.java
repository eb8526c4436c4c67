package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.template.ElementLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Video encoder of the design editor. Stand-in for the hardware video encoder: it renders every
 * frame of the design at the output size and writes them one after another as JPEG images into
 * the output file, reporting the progress in percent.
 */
public final class Encoder {
    public int width;
    public int height;
    public boolean cancelled;
    public boolean enabled = true;
    public ElementLoadCallback callback;
    public CanvasRenderer renderer;

    /** Returns false when cancelled; the loop flag has no effect on a file of single frames. */
    public boolean encode(File output, boolean loop) throws IOException {
        int frames = renderer.layout.frameCount;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        try (FileOutputStream out = new FileOutputStream(output)) {
            for (int i = 0; i < frames; i++) {
                if (cancelled) {
                    return false;
                }
                frame.eraseColor(0xFF000000);
                renderer.draw(canvas, i);
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                if (callback != null) {
                    callback.onSuccess(i * 100 / Math.max(1, frames));
                }
            }
        } finally {
            frame.recycle();
        }
        return !cancelled;
    }
}
