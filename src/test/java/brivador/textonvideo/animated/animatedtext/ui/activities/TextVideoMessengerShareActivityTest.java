/*
 * Tests the share screen that exports a legend project. The tune dialog's choices reach the next
 * MP4 export's service intent. An MP4 export lands in the output folder, is registered in the fake
 * media store and shows a snackbar. A GIF export ends in a share chooser, and a GIF export
 * cancelled by back stays cancelled. Each test starts from an activity built with a project whose
 * legend text is set. The export helper picks a popup menu item, then runs the started
 * TextExportService itself, since Robolectric only records started services. After each test the
 * activity's prefs are cleared.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupMenu;
import android.widget.RadioGroup;

import brivador.textonvideo.animated.animatedtext.FakeMediaStore;
import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.TestSupport;
import brivador.textonvideo.animated.animatedtext.services.TextExportService;

import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.androidbridge.models.SXLegendProject;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import share.ShareUtils;

@RunWith(RobolectricTestRunner.class)
public class TextVideoMessengerShareActivityTest {
  private Context app;
  private TextVideoMessengerShareActivity activity;

  @Before
  public void start() throws Exception {
    app = TestSupport.installBridge();
    // The constructor takes the project class, and input.project can be filled at once; the text
    // is set before the activity reads it.
    SXDirectorInput<SXLegendProject> input = new SXDirectorInput<>(SXLegendProject.class);
    input.project.setLegendText("Hello legend");
    activity = Robolectric.buildActivity(TextVideoMessengerShareActivity.class,
        new Intent(app, TextVideoMessengerShareActivity.class).putExtra(BaseActivity.EXTRA_DIRECTOR_INPUT, input)).setup().get();
  }

  /** Picks an item of the menu that the given export button opens, and runs the started export service. */
  private File export(int button, int item) throws Exception {
    activity.findViewById(button).performClick();
    // getLatestPopupMenu returns the menu the button just showed, and its listener is called
    // directly with the wanted item instead of a tap on the menu list.
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    Intent service = shadowOf(activity).getNextStartedService();
    // The export is expected in ShareUtils's output folder under the file name of the service's
    // EXPORT_PATH extra; that extra's directory is not used.
    File saved = new File(ShareUtils.getOutputFolder(app),
        new File(service.getStringExtra("com.meltatia.androidbridge.extras.EXPORT_PATH")).getName());
    // Creates the service and delivers the recorded intent with flags 0 and start id 1, so the
    // export runs inside the test.
    Robolectric.buildService(TextExportService.class, service).create().startCommand(0, 1);
    // The wait ends once neither a snackbar nor a share after export is pending, meaning the
    // activity has handled the end of the export.
    TestSupport.waitFor(() -> !activity.mSnackbarPending && !activity.mShareAfterExport);
    return saved;
  }

  @After
  public void clearExportSettings() {
    // Clears the stored export settings so a ratio or quality tuned in one test does not reach the
    // exports of another.
    activity.prefs.clear();
  }

  /** Tune: the dialog's picks are stored, its button closes it, and the next MP4 export takes them. */
  @Test
  public void tunedRatioAndQualityGoToTheNextMp4Export() throws Exception {
    // Clicking R.id.back shows the tune dialog, read back as the latest AlertDialog.
    activity.findViewById(R.id.back).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((RadioGroup) dialog.findViewById(R.id.tune_ratio)).getChildAt(1).performClick();
    ((RadioGroup) dialog.findViewById(R.id.tune_quality)).getChildAt(2).performClick();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The dismiss is posted to the main looper, so it is idled before isShowing is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());

    activity.findViewById(R.id.share_secondary).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.export_mp4));
    Intent service = shadowOf(activity).getNextStartedService();
    // The third quality choice (index 2) is expected to give 720, and the second ratio choice
    // (index 1) the aspect ratio "large".
    assertEquals(720, service.getIntExtra("com.meltatia.androidbridge.extras.EXTRA_EXPORT_QUALITY", 0));
    SXDirectorInput<?> input = service.getParcelableExtra(BaseActivity.EXTRA_DIRECTOR_INPUT);
    assertEquals("large", input.parameters.aspect_ratio);
  }

  @Test
  public void savedMp4IsExportedIntoTheSaveFolderAndAnnounced() throws Exception {
    File saved = export(R.id.share_secondary, R.id.export_mp4);

    assertTrue(saved.length() > 0);
    // Each fake media store row holds the collection Uri as a string and the file path; one row
    // must match the video collection and the saved file.
    assertTrue(FakeMediaStore.rows.values().stream().anyMatch(r -> r[0].equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()) && r[1].equals(saved.getAbsolutePath())));
    assertNotNull(activity.mSnackbar);
  }

  @Test
  public void sharedGifGoesToTheShareChooser() throws Exception {
    export(R.id.share_primary, R.id.export_gif);

    // Once the GIF share export has ended, the activity starts a chooser whose inner intent has
    // type image/gif.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("image/gif", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
  }

  /** Back in a GIF export's first seconds cancels it; its delayed start then finds no exporter and does nothing. */
  @Test
  public void gifExportCancelledBeforeItsDelayedStartStaysCancelled() {
    // These are the same menu steps as export, but without waiting, so back comes while the
    // started GIF export has not yet begun its delayed work.
    activity.findViewById(R.id.share_primary).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.export_gif));
    ServiceController<TextExportService> service =
        Robolectric.buildService(TextExportService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
    // Back cancels the export. Destroying the service and then idling the main looper for 3
    // seconds lets any delayed start run, after which the service must report not running.
    activity.onBackPressed();
    service.destroy();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertFalse(TextExportService.isRunning);
  }
}
