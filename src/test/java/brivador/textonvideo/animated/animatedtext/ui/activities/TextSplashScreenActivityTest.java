/*
 * Tests the splash screen's two exits. Online, with the package given a signature and the local
 * test server running, it stores the configuration values in default shared preferences, starts
 * the tutorial and finishes. Offline, with the tutorial already marked done, it starts the home
 * screen. The work ends asynchronously, so both tests poll until an activity has been started
 * before asserting.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import brivador.textonvideo.animated.animatedtext.LocalServer;
import brivador.textonvideo.animated.animatedtext.TestSupport;
import brivador.textonvideo.animated.animatedtext.tutorial.AppIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextSplashScreenActivityTest {

  /**
   * Sets one fixed signature on the app's own package info in Robolectric's package manager, so
   * any code reading the package's signatures finds exactly one.
   */
  private static Application signedApp() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
        new Signature[] {new Signature("308201a2")};
    return app;
  }

  @Test
  public void storesTheServerConfigThenOpensTheTutorial() throws Exception {
    LocalServer.ensureRunning();
    Application app = signedApp();
    TextSplashScreenActivity splash = Robolectric.buildActivity(TextSplashScreenActivity.class).setup().get();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    // The next screen is started only after the startup work answers, so the test waits until an
    // intent is queued; peek leaves it in the queue for the later getNextStartedActivity.
    TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

    // These values are the ones the local server's answer is expected to leave in preferences.
    // BASE_URL keeps its doubled trailing slash exactly as stored.
    assertEquals("http://localhost:8765//", prefs.getString("BASE_URL", null));
    assertEquals("admob", prefs.getString("isSplash", null));
    assertEquals("app-open-unit", prefs.getString("AppOpenId", null));
    assertEquals(2, prefs.getInt("ClickCount", 0));
    assertTrue(prefs.getBoolean("is3Conecpt", false));
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(AppIntroActivity.class.getName(), next.getComponent().getClassName());
    // After starting the tutorial the splash finishes, so pressing back does not return to it.
    assertTrue(splash.isFinishing());
  }

  @Test
  public void offlineAfterTheTutorialGoesHome() throws Exception {
    Application app = signedApp();
    // Both the offline state and isTutorialDone are set before the splash is built; with both in
    // place, the home screen is expected instead of the tutorial.
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isTutorialDone", true).commit();
    Robolectric.buildActivity(TextSplashScreenActivity.class).setup();
    TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

    assertEquals(TextStartActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }
}
