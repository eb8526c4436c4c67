/*
 * Checks how CopyDataActivity unpacks data archives into root_path, which
 * AppConfig.initStoragePaths sets. The first test lets the activity unpack the bundled OnlyBG
 * archive by itself, waits for its button, checks the extracted files and that the archive is
 * gone, then follows the button to the home screen. The second builds an archive holding one entry
 * that climbs out of root_path and one that stays inside. It checks that only the inner entry is
 * written and that the archive is deleted afterwards.
 */
package brivador.textonvideo.animated.animatedtext.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;

import app.ads.AppConfig;

import brivador.textonvideo.animated.animatedtext.TestSupport;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextStartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CopyDataActivityTest {

  /**
   * Fills the storage path preferences as for mounted external storage and returns them, so each
   * test can read root_path from them.
   */
  private static SharedPreferences storage() {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    AppConfig.initStoragePaths(app, Environment.MEDIA_MOUNTED, prefs);
    return prefs;
  }

  @Test
  public void unzipsTheBundledDataThenTheButtonOpensHome() throws Exception {
    File root = new File(storage().getString("root_path", ""));
    CopyDataActivity copy = Robolectric.buildActivity(CopyDataActivity.class).setup().get();
    // Extraction finishes off the main thread, and the test treats the visible button as the sign
    // that it is done.
    TestSupport.waitFor(() -> copy.button.getVisibility() == View.VISIBLE);

    assertTrue(new File(root, "OnlyBG/bg_01.png").isFile());
    assertTrue(new File(root, "OnlyBG/bg_01_thumb.png").isFile());
    assertFalse(new File(root, "OnlyBG.zip").exists());
    copy.button.performClick();
    assertEquals(TextStartActivity.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void entriesOutsideTheDataFolderAreSkipped() throws Exception {
    File root = new File(storage().getString("root_path", ""));
    root.mkdirs();
    File zip = new File(root, "evil.zip");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      // The leading ../ would resolve to root_path's parent folder, which the test checks stays
      // free of the file.
      out.putNextEntry(new ZipEntry("../outside.txt"));
      out.write(1);
      out.putNextEntry(new ZipEntry("inside.txt"));
      out.write(2);
    }
    // Built but not created, so onCreate does not run and cannot start an extraction of its own;
    // prefs is therefore set by hand before extractZipFiles is called.
    CopyDataActivity copy = Robolectric.buildActivity(CopyDataActivity.class).get();
    copy.prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    copy.extractZipFiles();

    assertFalse(new File(root.getParentFile(), "outside.txt").exists());
    assertTrue(new File(root, "inside.txt").isFile());
    assertFalse(zip.exists());
  }
}
