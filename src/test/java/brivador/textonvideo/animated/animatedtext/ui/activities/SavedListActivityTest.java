/*
 * Robolectric tests of the saved-files list: it is expected to show only the media store rows of
 * the requested kind whose path lies in the folder stored under "save_path", and a tapped row
 * starts a viewer chosen by its file name, for a result. The @Before method resets shared test
 * state, creates that folder, stores its path and registers four rows in the fake media store.
 * Each test then opens the list with open and taps rows with click.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import app.ui.adapters.ItemClickListener;

import brivador.textonvideo.animated.animatedtext.FakeMediaStore;
import brivador.textonvideo.animated.animatedtext.TestSupport;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SavedListActivityTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private File saveDir;

  @Before
  public void savedFiles() throws Exception {
    // The reset comes before any rows are added; the counts asserted below assume these four rows
    // are the only ones.
    TestSupport.reset();
    saveDir = new File(app.getExternalFilesDir(null), "Saved");
    saveDir.mkdirs();
    // commit writes the preference synchronously, so the activity built later in the test already
    // finds the folder path.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("save_path", saveDir.getAbsolutePath()).commit();
    // Two videos sit in the save folder under different name prefixes, a third video lies outside
    // it, and one GIF is registered as an image. So "mp4" should list 2 rows and "gif" 1.
    FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new File(saveDir, "LEGEND_20260101_120000.mp4").getAbsolutePath());
    FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new File(saveDir, "INTROTEXT_260101120000.mp4").getAbsolutePath());
    FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/elsewhere/LEGEND_other.mp4");
    FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new File(saveDir, "LEGEND_20260101_120000.gif").getAbsolutePath());
  }

  private SavedListActivity open(String whatdata) throws Exception {
    // The "whatdata" extra selects the kind of media listed, and setup drives the activity through
    // create, start and resume.
    SavedListActivity list = Robolectric.buildActivity(SavedListActivity.class,
        new Intent(app, SavedListActivity.class).putExtra("whatdata", whatdata)).setup().get();
    // The adapter is set only once the list has been loaded, so the helper polls for it before
    // handing the activity back.
    TestSupport.waitFor(() -> list.savedAdapter != null);
    return list;
  }

  private ShadowActivity.IntentForResult click(SavedListActivity list, int position) {
    // Fires the adapter's item listener for that position with no view, as a row tap would, then
    // pops the activity the list started for a result.
    new ItemClickListener(list.savedAdapter, position, 0).onClick(null);
    return shadowOf(list).getNextStartedActivityForResult();
  }

  @Test
  public void savedVideosOfTheSaveFolderOpenTheViewerOfTheirName() throws Exception {
    SavedListActivity list = open("mp4");
    // Only the two videos under the save folder count; the row at /elsewhere is left out.
    assertEquals(2, list.savedAdapter.getItemCount());

    // Row 0 is expected to open the legend viewer and row 1 the plain preview, so the viewer is
    // chosen from each file's name prefix.
    ShadowActivity.IntentForResult legend = click(list, 0);
    assertEquals(ViewLegendVideoActivity.class.getName(), legend.intent.getComponent().getClassName());
    // Viewers are started with request code 101 and "showdel" set, and "path" carries the row's
    // content Uri as a string rather than a file path.
    assertEquals(101, legend.requestCode);
    assertTrue(legend.intent.getBooleanExtra("showdel", false));
    assertEquals(list.savedUris.get(0).toString(), legend.intent.getStringExtra("path"));
    assertEquals(VideoPreviewActivity.class.getName(), click(list, 1).intent.getComponent().getClassName());
  }

  @Test
  public void savedGifsOpenTheGifViewer() throws Exception {
    SavedListActivity list = open("gif");
    // Only the GIF registered under images is listed; the three video rows don't count.
    assertEquals(1, list.savedAdapter.getItemCount());
    assertEquals(ViewGifActivity.class.getName(), click(list, 0).intent.getComponent().getClassName());
  }
}
