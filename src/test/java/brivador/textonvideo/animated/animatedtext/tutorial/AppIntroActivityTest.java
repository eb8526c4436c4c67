/*
 * Presses the intro's done button with and without storage permissions granted. With read and
 * write storage granted, isTutorialDone is set in the default preferences and CopyDataActivity is
 * started. Without them, the flag stays false, no activity is started and the intro does not
 * finish.
 */
package brivador.textonvideo.animated.animatedtext.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import brivador.textonvideo.animated.animatedtext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppIntroActivityTest {

  @Test
  public void doneWithStorageAccessMarksTheTutorialAndInstallsContent() {
    Application app = RuntimeEnvironment.getApplication();
    // Under Robolectric a permission reads as denied until it is granted on the shadow
    // application, so both storage permissions are granted before the screen is built.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();

    intro.findViewById(R.id.appintro_done).performClick();

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    assertTrue(prefs.getBoolean("isTutorialDone", false));
    assertEquals(CopyDataActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void doneWithoutStorageAccessStays() {
    Application app = RuntimeEnvironment.getApplication();
    // No permissions are granted here, so both storage permissions read as denied when done is
    // pressed.
    AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();

    intro.findViewById(R.id.appintro_done).performClick();

    assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isTutorialDone", false));
    assertNull(shadowOf(app).getNextStartedActivity());
    assertFalse(intro.isFinishing());
  }
}
