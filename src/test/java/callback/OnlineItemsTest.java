/*
 * Checks under Robolectric that CallbackAdapter.addOnlineItems skips templates whose folder
 * already exists under the bg_path preference. It fakes a downloaded trending_1 folder in a temp
 * directory, then passes a reply that lists trending_1 and trending_2. Only trending_2 should come
 * back, and it should be marked online.
 */
package callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import model.EffectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OnlineItemsTest {
    /**
     * Builds one list entry as a JSON object string. Only subname varies and every other field is
     * fixed text, so the entries differ only by folder.
     */
    private static String entry(String folder) {
        return "{\"subname\":\"" + folder + "\",\"Effect_name\":\"data.json\",\"edittext1\":\"Hi\",\"edittext2\":\"\","
                + "\"edittext3\":\"\",\"edittext4\":\"\",\"bg_url\":\"bg.png\",\"color1\":\"\",\"color2\":\"\",\"color3\":\"\","
                + "\"color4\":\"\",\"size1\":\"\",\"size2\":\"\",\"size3\":\"\",\"size4\":\"\",\"is_pos_change\":\"false\","
                + "\"color_shape\":\"\",\"thumb_img\":\"thumb\",\"anim_width\":\"512\",\"anim_height\":\"512\",\"Scale\":\"1\","
                + "\"X_position\":\"0\",\"Y_position\":\"0\",\"font_file\":\"Gibson-SemiBold.ttf\",\"Opacity\":\"255\","
                + "\"isnew\":\"1\",\"isdownload\":\"1\",\"isavailable\":\"1\"}";
    }

    /** A template of the category reply whose folder was already downloaded is not listed again. */
    @Test
    public void alreadyDownloadedTemplatesAreSkipped() throws Exception {
        File bgPath = Files.createTempDirectory("bg").toFile();
        // The path is category/subname under bg_path, and the category matches the "trending"
        // passed to addOnlineItems, so trending_1 should count as downloaded.
        new File(bgPath, "trending/trending_1").mkdirs();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the path is stored before addOnlineItems reads the
        // preferences.
        prefs.edit().putString("bg_path", bgPath.getAbsolutePath()).commit();
        ArrayList list = new ArrayList();

        CallbackAdapter.addOnlineItems("{\"list\":[" + entry("trending_1") + "," + entry("trending_2") + "]}", prefs,
                "trending", list, null);

        // Two entries go in and one comes out: trending_1 is dropped and trending_2 is kept.
        assertEquals(1, list.size());
        EffectItem item = (EffectItem) list.get(0);
        assertEquals("trending_2", item.subName);
        assertTrue(item.isOnline);
    }
}
