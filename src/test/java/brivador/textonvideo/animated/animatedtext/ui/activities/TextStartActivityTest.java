/*
 * Tests the home screen TextStartActivity. Each listed button, found by its raw view id, starts
 * its screen with the expected "whatdata" extra. The menu button's popup item starts the privacy
 * policy. Pressing back when no promotion is to be shown opens an exit dialog whose button closes
 * it without finishing the activity.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import brivador.textonvideo.animated.animatedtext.ui.legend.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextStartActivityTest {

  @Test
  public void eachHomeButtonOpensItsScreen() {
    Application app = RuntimeEnvironment.getApplication();
    TextStartActivity home = Robolectric.buildActivity(TextStartActivity.class).setup().get();
    // Each row holds a view id, the expected activity class and the expected "whatdata" extra.
    // null stands for an absent extra, since getStringExtra then returns null.
    Object[][] buttons = {
        {2131361951, TextMainActivity.class, null},
        {2131361945, IntroActivity.class, null},
        {2131361946, MainActivity.class, null},
        {2131361952, SavedListActivity.class, "mp4"},
        {2131361943, SavedListActivity.class, "gif"},
    };
    for (Object[] b : buttons) {
      home.findViewById((Integer) b[0]).performClick();
      // Each click is checked right away and getNextStartedActivity pops the intent, so every row
      // reads only the intent its own click started.
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(((Class<?>) b[1]).getName(), next.getComponent().getClassName());
      assertEquals(b[2], next.getStringExtra("whatdata"));
    }

    // This button shows a PopupWindow rather than starting a screen; getLatestPopupWindow returns
    // the last one shown.
    home.findViewById(2131361948).performClick();
    PopupWindow menu = shadowOf(app).getLatestPopupWindow();
    assertTrue(menu.isShowing());
    menu.getContentView().findViewById(2131362312).performClick();
    assertEquals(TextPrivacyPolicyActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void backWithoutPromotionShowsTheExitDialog() {
    TextStartActivity home = Robolectric.buildActivity(TextStartActivity.class).setup().get();
    // The home's promotion fetch may already have answered: no promotion for this test.
    home.getSharedPreferences("MyAdsPrefs", 0).edit().putString("AdsShow", "false").commit();

    // Back is called directly. With promotions switched off it is expected to open exitDialog
    // instead of leaving the screen.
    home.onBackPressed();

    assertTrue(home.exitDialog.isShowing());
    // This button of the dialog dismisses it, and the home screen keeps running.
    home.exitDialog.findViewById(2131362418).performClick();
    assertFalse(home.exitDialog.isShowing());
    assertFalse(home.isFinishing());
  }
}
