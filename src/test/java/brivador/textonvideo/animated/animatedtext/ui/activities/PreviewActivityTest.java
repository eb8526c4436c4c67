/*
 * Writes a minimal animation JSON into bg_path under trending/trending_1, then starts
 * PreviewActivity with the shared editor template pointing at it as an offline template. It checks
 * that the animation view holds a parsed composition. Tapping the shimmer layout must then start
 * EditCustomActivity with the same subname.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import brivador.textonvideo.animated.animatedtext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    /** A downloaded template's animation is loaded and a tap opens the editor with that template. */
    @Test
    public void previewLoadsAnimationAndOpensEditor() throws Exception {
        File bgPath = Files.createTempDirectory("bg").toFile();
        File folder = new File(bgPath, "trending/trending_1");
        folder.mkdirs();
        // A 512 by 512 animation running from frame 0 to frame 60 at 30 frames per second with no
        // layers, just enough to parse into a composition.
        Files.writeString(new File(folder, "data.json").toPath(), "{\"w\":512,\"h\":512,\"ip\":0,\"op\":60,\"fr\":30,\"layers\":[]}");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("bg_path", bgPath.getAbsolutePath()).commit();
        Intent start = EditCustomActivityTest.template().putExtra("subname", "trending_1")
                .putExtra("Effect_name", "data.json").putExtra("isOnline", false);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, start).setup().get();
        assertNotNull(activity.animationView.getComposition());

        activity.findViewById(R.id.shimmerLayout).performClick();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCustomActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("trending_1", editor.getStringExtra("subname"));
    }
}
