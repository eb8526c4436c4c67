/*
 * Checks, under Robolectric, that setting up storage paths with mounted media writes the paths
 * into preferences without creating folders.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void storagePathsLeaveTheDataFolderToBeCopied() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        AppConfig.initStoragePaths(context, Environment.MEDIA_MOUNTED, prefs);
        String root = prefs.getString("root_path", "");
        // The backgrounds path is derived from root_path by appending "/Backgrounds".
        assertEquals(root + "/Backgrounds", prefs.getString("bg_path", ""));
        // Only preference entries are written; the root folder is not made.
        assertFalse(new File(root).exists());
    }
}
