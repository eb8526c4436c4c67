/*
 * Once the encoder is open, queues the frame capture on the same handler. The capture gets the
 * renderer's temp_Pixel_flow cache folder for frames and the export file.
 */
package render;

import android.os.Handler;

import app.movie.FrameCaptureTask;
import app.movie.MovieRenderer;

import java.io.File;

/** Runnable posted after the encoder is opened: starts the frame-by-frame capture of the export. */
public final class RenderTask implements Runnable {
    public final MovieRenderer renderer;
    public final Handler handler;
    public final File outputFile;

    public RenderTask(MovieRenderer renderer, Handler handler, File outputFile) {
        this.renderer = renderer;
        this.handler = handler;
        this.outputFile = outputFile;
    }

    @Override
    public void run() {
        String folder = new File(renderer.context.getCacheDir(), "temp_Pixel_flow").getAbsolutePath();
        // Posting this instead of calling it directly lets the capture begin on the handler's
        // thread after the current message.
        handler.post(new FrameCaptureTask(renderer, folder, handler, outputFile));
    }
}
