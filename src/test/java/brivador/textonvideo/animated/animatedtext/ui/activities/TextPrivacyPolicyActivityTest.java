/*
 * Checks that the privacy policy screen's web view loads the online policy page when a network is
 * active, and the page bundled in the app's assets when none is.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextPrivacyPolicyActivityTest {

  @Test
  public void onlineShowsThePolicyPage() {
    TextPrivacyPolicyActivity page = Robolectric.buildActivity(TextPrivacyPolicyActivity.class).setup().get();
    // Robolectric's connectivity manager reports an active network by default, so the online case
    // needs no setup.
    assertEquals("http://policy.example/privacy-policy.html", shadowOf(page.webView).getLastLoadedUrl());
  }

  @Test
  public void offlineShowsTheBundledPage() {
    // Clearing the active network info before the activity is built makes onCreate see the device
    // as offline.
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    TextPrivacyPolicyActivity page = Robolectric.buildActivity(TextPrivacyPolicyActivity.class).setup().get();
    assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(page.webView).getLastLoadedUrl());
  }
}
