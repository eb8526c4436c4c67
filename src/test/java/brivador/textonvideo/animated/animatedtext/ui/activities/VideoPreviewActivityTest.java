/*
 * Checks that the video preview plays the content Uri given in "path", and that a RESULT_OK for
 * request 101 makes it return RESULT_OK and finish.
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
public class VideoPreviewActivityTest {
  @Test
  public void playsTheVideoAndReturnsOkOnceDeleted() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // The reset comes before the row is added, so the media store holds only this video.
    TestSupport.reset();
    File video = new File(app.getExternalFilesDir(null), "INTROTEXT_260101120000.mp4");
    video.createNewFile();
    // FakeMediaStore.add returns the row's content Uri; its string, not the file path, is what the
    // viewer receives in "path".
    Uri uri = FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.getAbsolutePath());
    VideoPreviewActivity viewer = Robolectric.buildActivity(VideoPreviewActivity.class,
        new Intent(app, VideoPreviewActivity.class).putExtra("path", uri.toString()).putExtra("showdel", true)).setup().get();
    // The video view is given the same Uri string, unchanged.
    assertEquals(uri.toString(), shadowOf(viewer.videoView).getVideoURIString());

    // Request 101 with RESULT_OK stands for the system confirming a delete; the null data intent
    // is accepted.
    viewer.onActivityResult(101, Activity.RESULT_OK, null);
    assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    assertTrue(viewer.isFinishing());
  }
}
