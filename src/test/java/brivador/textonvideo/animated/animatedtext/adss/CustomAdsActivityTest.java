/*
 * Checks that opening the home screen fetches promotion data from the local server into
 * CustomAdsActivity's static image list and sets the AdsShow preference to "true". It then checks
 * that the promotion screen's rate button starts a view intent for the store page of the promoted
 * package.
 */
package brivador.textonvideo.animated.animatedtext.adss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import brivador.textonvideo.animated.animatedtext.LocalServer;
import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.TestSupport;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomAdsActivityTest {

  @Test
  public void homeFetchesThePromotionAndRateOpensTheStore() throws Exception {
    LocalServer.ensureRunning();
    Application app = RuntimeEnvironment.getApplication();
    // The list is static and outlives earlier tests, so it is emptied first; a list left filled
    // would end the wait below at once.
    CustomAdsActivity.imageList.clear();
    Robolectric.buildActivity(TextStartActivity.class).setup();
    // waitFor idles the main looper in rounds of 100 ms, up to 250 of them, so results posted by
    // the fetch thread are delivered.
    TestSupport.waitFor(() -> !CustomAdsActivity.imageList.isEmpty());
    assertEquals("true", app.getSharedPreferences("MyAdsPrefs", 0).getString("AdsShow", null));

    CustomAdsActivity ads = Robolectric.buildActivity(CustomAdsActivity.class).setup().get();
    ads.findViewById(R.id.rateButton).performClick();

    Intent store = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=com.example.promo.one", store.getDataString());
  }
}
