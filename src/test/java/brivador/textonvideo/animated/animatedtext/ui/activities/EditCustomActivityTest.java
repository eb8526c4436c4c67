package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.movie.BaseRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EditCustomActivityTest {
    static Intent template() {
        Intent intent = new Intent();
        String[][] extras = {{"subname", "effects"}, {"Effect_name", "effect_1.json"}, {"edittext1", "Hello"},
                {"edittext2", ""}, {"edittext3", ""}, {"edittext4", ""}, {"bg_url", "bg.png"}, {"color1", "#FFFFFF"},
                {"color2", ""}, {"color3", ""}, {"color4", ""}, {"size1", "60"}, {"size2", ""}, {"size3", ""},
                {"size4", ""}, {"is_pos_chnage", "false"}, {"color_shape", ""}, {"anim_width", "512"},
                {"anim_height", "512"}, {"X_position", "256"}, {"Y_position", "256"}, {"font_file", "Gibson-SemiBold.ttf"}};
        for (String[] e : extras) {
            intent.putExtra(e[0], e[1]);
        }
        return intent;
    }

    /** J12: the export writes INTROTEXT_<yyMMddHHmmss>.mp4 into save_path at the chosen size (720 gives 720x1280). */
    @Test
    public void exportWritesNamedFileAtChosenSize() throws Exception {
        File save = Files.createTempDirectory("save").toFile();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("save_path", save.getAbsolutePath()).commit();
        EditCustomActivity activity = Robolectric.buildActivity(EditCustomActivity.class, template()).setup().get();

        activity.startExport(720);

        assertEquals(720, BaseRenderer.outputWidth);
        assertEquals(1280, BaseRenderer.outputHeight);
        String[] names = save.list();
        assertEquals(1, names.length);
        assertTrue(names[0], names[0].matches("INTROTEXT_\\d{12}\\.mp4"));
    }
}
