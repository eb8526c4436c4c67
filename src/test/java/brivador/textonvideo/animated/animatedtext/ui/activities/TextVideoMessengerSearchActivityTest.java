/*
 * Follows one path from the editor to the image search and back. The editor's search tool starts
 * the search for request 348. An empty query shows no list and keeps the progress view hidden. The
 * word "blue" lists two images from the local server. Tapping one saves it and returns a content
 * Uri of the app's file provider, which the editor then sends to uCrop.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import app.ui.adapters.MediaGridAdapter;

import brivador.textonvideo.animated.animatedtext.LocalServer;
import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.TestSupport;

import com.yalantis.ucrop.UCrop;

import models.OnlineItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TextVideoMessengerSearchActivityTest {
  /**
   * The editor's toolbelt opens the search for request 348; typed words list the server's
   * matching images (an empty box lists nothing), and a tapped one comes back to be cropped.
   */
  @Test
  public void searchedWordsListImagesAndThePickedOneIsCropped() throws Exception {
    LocalServer.ensureRunning();
    Context app = TestSupport.installBridge();
    // Points BASE_URL at the local test server before the activities are built; the preview Url
    // expected below is built on this base.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("BASE_URL", "http://localhost:8765/").commit();
    TextMainActivity editor = Robolectric.buildActivity(TextMainActivity.class).setup().get();
    editor.findViewById(R.id.toolbelt_media).performClick();
    editor.findViewById(R.id.toolbelt_search).performClick();
    ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
    assertEquals(348, started.requestCode);

    // The search is built with the exact intent the editor started, so it gets the extras the
    // editor sent.
    TextVideoMessengerSearchActivity search = Robolectric.buildActivity(TextVideoMessengerSearchActivity.class, started.intent).setup().get();
    search.searchButton.performClick();
    // An empty box runs no search: the progress view stays gone and the recycler view never gets
    // an adapter.
    assertEquals(View.GONE, search.progressView.getVisibility());
    assertNull(search.recyclerView.getAdapter());
    search.searchInput.setText("blue");
    search.searchButton.performClick();
    // Results arrive asynchronously, so the test waits for the first bound row and then expects
    // exactly two.
    TestSupport.waitFor(() -> search.recyclerView.getChildCount() > 0);
    assertEquals(2, search.recyclerView.getChildCount());
    // Item 1's preview Url is the server base followed by the search folder and the thumbnail's
    // name.
    OnlineItem sky = (OnlineItem) ((MediaGridAdapter) search.recyclerView.getAdapter()).items.get(1);
    assertEquals("http://localhost:8765/Search/sky_thumb.png", sky.previewUrl);

    search.recyclerView.getChildAt(1).performClick();
    // The tapped image is saved before the activity finishes, so the test waits for isFinishing
    // before reading the result.
    TestSupport.waitFor(search::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    Uri image = shadowOf(search).getResultIntent().getData();
    assertEquals("brivador.textonvideo.animated.animatedtext.provider", image.getAuthority());
    // The last path segment is the saved file's name: saveName followed by ".jpg".
    assertEquals(search.saveName + ".jpg", image.getLastPathSegment());

    // receiveResult delivers the search's result to the editor under its original request, as if
    // the search had just returned.
    shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
    assertEquals(image, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
  }
}
