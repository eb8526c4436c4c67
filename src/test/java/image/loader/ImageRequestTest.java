/*
 * Checks under Robolectric, with native graphics so bitmaps hold real pixels, that when two
 * ImageRequests are submitted for one ImageView, only the later one stays current and the view
 * finally shows its file. Each file is a small solid-colour PNG, so the view's top-left pixel
 * tells which file was shown.
 */
package image.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The image.loader library that the preview, GIF viewer and background screens load local files with. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRequestTest {

    /** A later request for the same view makes the earlier one stale: the view ends with the later file. */
    @Test
    public void laterRequestForViewWins() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);

        ImageRequest first = ImageRequest.of(view);
        first.setSourceFile(png(activity, "red.png", Color.RED));
        first.submit();
        ImageRequest second = ImageRequest.of(view);
        second.setSourceFile(png(activity, "blue.png", Color.BLUE));
        second.submit();
        // Runs the main-thread work that submit posted before the loader is asked which request is
        // current for the view.
        shadowOf(Looper.getMainLooper()).idle();
        ImageLoader loader = ImageLoader.getInstance(activity);
        assertFalse(loader.isRequestForView(first));
        assertTrue(loader.isRequestForView(second));

        // Waits up to 100 rounds of 20 ms, about 2 s, for the blue image. It runs main-looper
        // tasks each round so that a result posted back to the main thread can reach the view.
        for (int i = 0; i < 100 && colourOf(view) != Color.BLUE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLUE, colourOf(view));
    }

    private static int colourOf(ImageView view) {
        Drawable d = view.getDrawable();
        // Gives 0 when there is no drawable or it is not a bitmap; 0 never equals Color.BLUE, so
        // the wait keeps going.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(0, 0) : 0;
    }

    private static File png(Activity activity, String name, int colour) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        // A 4×4 bitmap filled with one colour, so any pixel identifies the file.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
