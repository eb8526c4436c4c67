package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import brivador.textonvideo.animated.animatedtext.TestSupport;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextVideoMessengerSearchActivityTest {
  @Test
  public void searchedImageIsSavedAsJpegAndReturned() throws Exception {
    Context app = TestSupport.reset();
    File picture = new File(app.getCacheDir(), "picture.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    TextVideoMessengerSearchActivity search = Robolectric.buildActivity(TextVideoMessengerSearchActivity.class).setup().get();
    search.searchInput.setText(picture.getAbsolutePath());
    search.searchButton.performClick();
    TestSupport.waitFor(search::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    Uri image = shadowOf(search).getResultIntent().getData();
    assertEquals("brivador.textonvideo.animated.animatedtext.provider", image.getAuthority());
    assertTrue(image.getPath(), image.getPath().endsWith(".jpg"));
  }
}
