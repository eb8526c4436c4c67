/*
 * Downloads an image on a background thread, writes it as a JPEG into a dlcache folder and reports
 * the result to a weakly held listener. downloadImageAndSave fetches the bitmap with Picasso and
 * saveBitmapOnDisk writes it. notifySuccess or notifyError then post the result through a Handler,
 * so the listener runs on the thread that constructed the helper. registerListener must be called
 * before any download, because the posted runnables read weakListener without a null check.
 */
package brivador.textonvideo.animated.animatedtext.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.bumptech.glide.d_2;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class TextDownloadImageHelper {
    /**
     * Held weakly so a screen that holds the listener can be garbage-collected; any result that
     * arrives afterwards is dropped.
     */
    private WeakReference<Listener> weakListener;
    /**
     * Created when the helper is constructed, so it binds to that thread's looper, and that thread
     * must have one.
     */
    private final Handler handler = new Handler();

    private void saveBitmapOnDisk(Bitmap bitmap, String rootFilesDir, String id) {

        File outDir = d_2.y(rootFilesDir
                + File.separator
                + "dlcache");
        // Example: id "abc" gives abc.jpg inside the directory File that d_2.y returns for
        // rootFilesDir/dlcache.
        File out = new File(outDir, id + ".jpg");

        OutputStream outputStream = null;

        try {
            try {
                out.createNewFile();
                outputStream = new FileOutputStream(out);
                // Compressed as JPEG at quality 90 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.close();

            } catch (Exception e) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                notifyError(e.getMessage());
                // Returning here means a failed write does not also report success.
                return;
            }
        } catch (Throwable t) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        notifySuccess(out);
    }

    private void notifyError(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                TextDownloadImageHelper.Listener listener = weakListener.get();
                if (listener != null) {
                    listener.onDLImageError(message);
                }
            }
        });
    }

    private void notifySuccess(final File imageFile) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                TextDownloadImageHelper.Listener listener = weakListener.get();
                if (listener != null) {
                    listener.onDLImageSuccess(imageFile);
                }
            }
        });
    }

    public void clearListener() {
        // Clears the reference without replacing it, so later results are silently dropped.
        weakListener.clear();
    }

    public void downloadImageAndSave(final Context context, final String url, final String rootFilesDir, final String id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = null;
                    // get() blocks until the image has loaded, which is why this runs on its own
                    // thread.
                    bitmap = Picasso.with(context).load(url)
                            .get();
                    saveBitmapOnDisk(bitmap, rootFilesDir, id);
                } catch (IOException e) {
                    notifyError(e.getMessage());
                }
            }
        }).start();
    }

    public void registerListener(Listener listener) {
        weakListener = new WeakReference<>(listener);
    }

    public interface Listener {
        void onDLImageSuccess(File imageFile);

        void onDLImageError(String message);
    }

}
