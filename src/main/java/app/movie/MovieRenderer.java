/*
 * Renders the Lottie animation in the container into a movie file. generateMovie widens the
 * container, shows the background image view, prepares the encoder and posts a FrameCaptureTask.
 * That task encodes frame by frame on the handler's thread, then hides the image view and resets
 * the width when done.
 */
package app.movie;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import mainTitle.ContainerLayoutParams;

import java.io.File;
import java.io.IOException;

/**
 * Рендерит Lottie-анимацию в видеофайл.
 */
public final class MovieRenderer extends BaseRenderer {
    /**
     * Each array holds two sizes, and generateMovie uses index 1 as the container width, so
     * RESOLUTION_720P gives a width of 1280.
     */
    public static final int[] RESOLUTION_1080P = new int[]{1080, 1920};
    public static final int[] RESOLUTION_720P = new int[]{720, 1280};
    public static final int[] RESOLUTION_540P = new int[]{540, 960};
    public LottieAnimationView animationView;
    public FrameLayout container;
    public int[] resolution;
    public ImageView imageView;
    public Context context;


    /**
     * Needs animationView, container, resolution and imageView set beforehand. The context
     * argument only locates the temp folder, while the context field serves showRenderError.
     */
    public void generateMovie(Context context, File outputFile) throws IOException {
        setContainerWidth(resolution[1]);
        imageView.setVisibility(View.VISIBLE);

        Log.i("Renderer", "generateMovieWithVideoBackground: " + outputFile.getAbsolutePath());
        prepareEncoder(outputFile);

        String tempFolder = com.bumptech.glide.e_2.v(context) + "/temp_Pixel_flow";
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        Handler handler = new Handler();
        handler.post(new FrameCaptureTask(this, tempFolder, handler, outputFile));
    }


    /**
     * Устанавливает ширину контейнера
     *
     * @param width Ширина
     */
    public void setContainerWidth(int width) {
        // Throws ClassCastException unless the container's layout params are
        // ContainerLayoutParams.
        ContainerLayoutParams params = (ContainerLayoutParams) container.getLayoutParams();
        params.width = width;
        container.setLayoutParams(params);
    }

    /**
     * Показывает ошибку рендеринга
     */
    public void showRenderError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Rendering error");
        builder.setMessage("Movie generation FAILED\nTry another phone that has newer version of android");
        builder.setPositiveButton("OK", new DialogClickListener(this, 0));
        builder.create().show();
    }
}
