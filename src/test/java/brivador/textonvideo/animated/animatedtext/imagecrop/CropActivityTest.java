package brivador.textonvideo.animated.animatedtext.imagecrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    /** J15: "done" saves the crop as bg_path/Image1.jpg and, from the gallery, opens the editor on it. */
    @Test
    public void doneSavesCropAndOpensEditor() throws Exception {
        File bgPath = Files.createTempDirectory("bg").toFile();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("bg_path", bgPath.getAbsolutePath()).commit();
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent().putExtra("from", "start").putExtra("image_uri", picked.getAbsolutePath());
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, start).setup().get();

        activity.findViewById(2131362213).performClick();

        assertTrue(new File(bgPath, "Image1.jpg").length() > 0);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCustomActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Image1.jpg", editor.getStringExtra("bg_url"));
    }
}
