/*
 * Runs CropActivity on a small picture written to a temp file, presses the button found by its
 * numeric view id, and reads what was saved under bg_path. The first test checks the save as
 * Image1.jpg and the editor intent that follows when the activity was started with from set to
 * start. The second paints a red left half and a blue right half and drags the crop view to the
 * right. It then checks that the pixel it samples has turned red.
 */
package brivador.textonvideo.animated.animatedtext.imagecrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.TestSupport;
import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    /** "done" saves the crop as bg_path/Image1.jpg and, from the gallery, opens the editor on it. */
    @Test
    public void doneSavesCropAndOpensEditor() throws Exception {
        // Each test points bg_path at its own temporary folder, so a file saved by one cannot
        // satisfy the other's checks.
        File bgPath = Files.createTempDirectory("bg").toFile();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("bg_path", bgPath.getAbsolutePath()).commit();
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A blank 40x30 PNG is enough here; only that a non-empty file is saved and which
            // intent follows are checked.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent().putExtra("from", "start").putExtra("image_uri", picked.getAbsolutePath());
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, start).setup().get();

        activity.findViewById(2131362213).performClick();

        assertTrue(new File(bgPath, "Image1.jpg").length() > 0);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCustomActivity.class.getName(), editor.getComponent().getClassName());
        // Only the file name travels in bg_url, not the full path under bg_path.
        assertEquals("Image1.jpg", editor.getStringExtra("bg_url"));
    }

    /** A drag on the crop view moves the picture, so the saved crop holds another part of it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dragMovesWhatTheCropHolds() throws Exception {
        File bgPath = Files.createTempDirectory("bg").toFile();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("bg_path", bgPath.getAbsolutePath()).commit();
        // Left half red, right half blue.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled blue first; the second canvas is clipped to columns 0 to 19,
        // so only that left half turns red.
        new Canvas(picture).drawColor(Color.BLUE);
        Canvas left = new Canvas(picture);
        left.clipRect(0, 0, 20, 30);
        left.drawColor(Color.RED);
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent().putExtra("from", "start").putExtra("image_uri", picked.getAbsolutePath());
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, start).setup().get();

        // Drags 100 pixels right along y = 100 in ten move steps of 10 pixels, 20 ms apart, then
        // idles the looper so the view applies the move.
        TestSupport.touch(activity.findViewById(R.id.cropImageView), 100, 100, 200, 100);
        activity.findViewById(2131362213).performClick();

        // Before the drag the right quarter of the crop showed the blue half; moved right, it shows red.
        Bitmap crop = BitmapFactory.decodeFile(new File(bgPath, "Image1.jpg").getPath());
        // Samples at three quarters of the width and half the height; red above 200 and blue below
        // 50 leave room for JPEG compression shifting the exact colour.
        int pixel = crop.getPixel(crop.getWidth() * 3 / 4, crop.getHeight() / 2);
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 50);
    }
}
