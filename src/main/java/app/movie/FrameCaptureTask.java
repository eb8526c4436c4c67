/*
 * Encodes the animation into a movie one frame per run, reposting itself on the handler until the
 * last frame. Each run drains the encoder, sets an optional background image and the animation
 * frame, then draws the container into a bitmap and encodes it. The last run empties the temp
 * folder, finishes the encoder and notifies the adapter.
 */
package app.movie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import app.ui.callbacks.PrefsHelper;

import java.io.File;

/**
 * Покадрово отрисовывает анимацию и передаёт кадры рендереру.
 */
public final class FrameCaptureTask implements Runnable {
    public final MovieRenderer renderer;
    public final String folder;
    public final Handler handler;
    public final File outputFile;
    /**
     * Next frame to draw; only run advances it.
     */
    public int frame;

    public FrameCaptureTask(MovieRenderer renderer, String folder, Handler handler, File outputFile) {
        this.renderer = renderer;
        this.folder = folder;
        this.handler = handler;
        this.outputFile = outputFile;
        frame = 0;
    }

    @Override
    public final void run() {
        renderer.drainEncoder(false);

        String filePath = PrefsHelper.buildString(new StringBuilder().append(folder).append("/temp_img"), frame, ".jpg");
        File imageFile = new File(filePath);
        // Without a matching image file, the previous background stays shown.
        if (imageFile.isFile()) {
            Bitmap bitmapImg = BitmapFactory.decodeFile(filePath);
            renderer.imageView.setImageBitmap(bitmapImg);
        }
        renderer.animationView.setFrame(frame);
        View v = renderer.container;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        renderer.encodeFrame(b);
        // The post-increment compares the old value, so every frame from 0 through the max is
        // encoded: a max of 10 gives 11 frames.
        if (frame++ < renderer.animationView.getMaxFrame()) {
            handler.postDelayed(this, 0);
            int value = frame;
            int temp = (int) renderer.animationView.getMaxFrame();
            // The integer division happens before the float conversion: frame 5 of 12 gives 500 /
            // 12 = 41, not 41.67.
            float percent = temp == 0 ? 0 : (value * 100 / temp);
            if (renderer.adapter != null) {
                renderer.adapter.updateProgress(percent);
            }
        } else {
            renderer.imageView.setVisibility(View.INVISIBLE);


            File dir = new File(folder);
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (File file : files) {
                    file.delete();
                }
            }
            // drainEncoder(true) is called only here, before releaseEncoder; every earlier call
            // passes false.
            renderer.drainEncoder(true);
            renderer.releaseEncoder();
            renderer.setContainerWidth(-1);
            if (renderer.adapter != null) {
                renderer.adapter.onExportFinished(outputFile);
            }
            outputFile.getAbsolutePath();
        }
    }
}
