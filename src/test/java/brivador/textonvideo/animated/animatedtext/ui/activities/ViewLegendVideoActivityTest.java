/*
 * Walks the legend video viewer through playing the given content Uri, sharing it as video/mp4 and
 * deleting it. The delete button's confirmation dialog leads to an intent sender request with code
 * 101, and the result for that code makes the viewer return RESULT_OK and finish.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import brivador.textonvideo.animated.animatedtext.FakeMediaStore;
import brivador.textonvideo.animated.animatedtext.TestSupport;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewLegendVideoActivityTest {
  @Test
  public void playsSharesAndDeletesTheVideo() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    TestSupport.reset();
    File video = new File(app.getExternalFilesDir(null), "LEGEND_20260101_120000.mp4");
    video.createNewFile();
    Uri uri = FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.getAbsolutePath());
    ViewLegendVideoActivity viewer = Robolectric.buildActivity(ViewLegendVideoActivity.class,
        new Intent(app, ViewLegendVideoActivity.class).putExtra("path", uri.toString()).putExtra("showdel", true)).setup().get();
    // The video view plays the content Uri string exactly as passed in "path".
    assertEquals(uri.toString(), shadowOf(viewer.videoView).getVideoURIString());

    viewer.shareButton.performClick();
    Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    assertEquals("video/mp4", send.getType());

    viewer.deleteButton.performClick();
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Work posted by the dialog's positive button runs only when the main looper is idled, so the
    // idle comes before the request is read.
    shadowOf(Looper.getMainLooper()).idle();
    // The delete is asked through startIntentSenderForResult with request code 101, the same code
    // the result below answers.
    assertEquals(101, shadowOf(viewer).getLastIntentSenderRequest().requestCode);
    // the system confirms the delete request
    viewer.onActivityResult(101, Activity.RESULT_OK, null);
    // After the confirmed delete the viewer returns RESULT_OK to its caller and finishes.
    assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    assertTrue(viewer.isFinishing());
  }
}
