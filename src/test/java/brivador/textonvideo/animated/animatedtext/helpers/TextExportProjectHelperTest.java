/*
 * Drives TextExportProjectHelper with an empty legend project and reads the service intent it
 * starts to see where and how it exports. The MP4 case checks the working folder, the timestamped
 * LEGEND file name, the format and the quality extras. The GIF case checks that quality is fixed
 * at 1080. It also checks that once exportFinished has recorded a saved GIF, a second GIF export
 * hands the saved path to the listener instead of starting the service again.
 */
package brivador.textonvideo.animated.animatedtext.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.movie.StringPair;

import brivador.textonvideo.animated.animatedtext.TestSupport;
import brivador.textonvideo.animated.animatedtext.services.TextExportService;

import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.androidbridge.models.SXLegendProject;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextExportProjectHelperTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private SXDirectorInput<SXLegendProject> input;
  private final TextExportProjectHelper helper = new TextExportProjectHelper();
  /**
   * Path last passed to the listener's exportFinished; stays null until the helper reports a
   * finished export.
   */
  private String finishedPath;

  @Before
  public void listen() throws Exception {
    // Resets the bridge's static install state left by earlier tests and waits until the install
    // for this test's app has completed.
    TestSupport.installBridge();
    input = new SXDirectorInput<>(SXLegendProject.class);
    helper.registerListener(new TextExportProjectHelper.Listener() {
      public void exportError() {}
      public void exportFinished(String savePath, String format, int quality) { finishedPath = savePath; }
      public void exportProgress(int progress) {}
      public void exportStarted(String file, int quality) {}
    });
  }

  @Test
  public void exportGoesToALegendFileInTheWorkingFolder() {
    helper.startMP4Export(app, input, 720);

    Intent service = shadowOf(app).getNextStartedService();
    assertEquals(TextExportService.class.getName(), service.getComponent().getClassName());
    File out = new File(service.getStringExtra("com.meltatia.androidbridge.extras.EXPORT_PATH"));
    assertEquals(new File(app.getExternalFilesDir(null), "LegendAnimatedText"), out.getParentFile());
    // The name must be LEGEND_, eight digits, an underscore, six digits and .mp4; the name is also
    // the failure message.
    assertTrue(out.getName(), out.getName().matches("LEGEND_\\d{8}_\\d{6}\\.mp4"));
    assertEquals("mp4", service.getStringExtra("com.meltatia.androidbridge.extras.EXPORT_FORMAT"));
    assertEquals(720, service.getIntExtra("com.meltatia.androidbridge.extras.EXTRA_EXPORT_QUALITY", 0));
  }

  @Test
  public void gifIsAlways1080AndASavedFormatIsNotExportedAgain() {
    helper.startGIFExport(app, input);
    assertEquals(1080, shadowOf(app).getNextStartedService().getIntExtra("com.meltatia.androidbridge.extras.EXTRA_EXPORT_QUALITY", 0));

    // Records a finished GIF export, the state the next GIF request is checked against.
    helper.exportFinished(new StringPair("/saved/LEGEND_1.gif", "gif"));
    helper.startGIFExport(app, input);
    // No second service start: the helper passes back the already saved file through the listener,
    // as the next check shows.
    assertNull(shadowOf(app).getNextStartedService());
    assertEquals("/saved/LEGEND_1.gif", finishedPath);
  }
}
