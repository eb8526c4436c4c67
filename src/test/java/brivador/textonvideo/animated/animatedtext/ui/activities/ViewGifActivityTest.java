/*
 * Checks the GIF viewer: its share button starts a chooser whose inner intent sends the given
 * content Uri as image/gif, and a RESULT_OK for request 101 makes it return RESULT_OK and finish.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import brivador.textonvideo.animated.animatedtext.FakeMediaStore;
import brivador.textonvideo.animated.animatedtext.TestSupport;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewGifActivityTest {
  @Test
  public void sharesTheGifAndReturnsOkOnceDeleted() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    TestSupport.reset();
    File gif = new File(app.getExternalFilesDir(null), "LEGEND_20260101_120000.gif");
    gif.createNewFile();
    // The GIF is registered in the images collection, the same collection the saved list reads
    // GIFs from.
    Uri uri = FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gif.getAbsolutePath());
    ViewGifActivity viewer = Robolectric.buildActivity(ViewGifActivity.class,
        new Intent(app, ViewGifActivity.class).putExtra("path", uri.toString()).putExtra("showdel", true)).setup().get();

    viewer.shareButton.performClick();
    // The started activity is the chooser; the send intent is its EXTRA_INTENT.
    Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/gif", send.getType());
    // The stream is the media store content Uri itself, not a Uri made from the file path.
    assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

    // This is the same confirmed-delete result the other viewers answer: request 101 with
    // RESULT_OK.
    viewer.onActivityResult(101, Activity.RESULT_OK, null);
    assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    assertTrue(viewer.isFinishing());
  }
}
