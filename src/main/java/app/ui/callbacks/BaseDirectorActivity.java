/*
 * Base activity that keeps a director input and a reply flag across recreation. onCreate restores
 * them from the saved bundle when one exists, and otherwise from the launching intent's extras.
 * onSaveInstanceState writes both back under the same keys. A missing input is replaced by a new
 * one built for SXLegendProject. In every case the preferences helper's aspect ratio then
 * overwrites the input's parameters, so the stored preference wins over any ratio carried in the
 * bundle or intent.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import brivador.textonvideo.animated.animatedtext.helpers.TextExportPreferencesHelper;

import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.androidbridge.models.SXLegendProject;

import compat.CompatActivity;

public abstract class BaseDirectorActivity extends CompatActivity {
  public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();
  public static final OvershootInterpolator OVERSHOOT = new OvershootInterpolator();
  public SXDirectorInput directorInput;
  public boolean isReply;
  public TextExportPreferencesHelper prefs;
  static {
    new AccelerateInterpolator();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    prefs = new TextExportPreferencesHelper(this);
    boolean reply;
    // A saved bundle takes precedence, so after recreation the saved state is used instead of the
    // original intent extras.
    if (savedInstanceState != null) {
      directorInput = (SXDirectorInput)savedInstanceState.getParcelable("brivador.textonvideo.animated.animatedtext.extras.DIRECTOR_INPUT");
      reply = savedInstanceState.getBoolean("com.facebook.orca.extra.IS_REPLY");
    } else {
      Intent intent = getIntent();
      directorInput = (SXDirectorInput)intent.getParcelableExtra("brivador.textonvideo.animated.animatedtext.extras.DIRECTOR_INPUT");
      // The reply flag defaults to false when the intent lacks the extra.
      reply = intent.getBooleanExtra("com.facebook.orca.extra.IS_REPLY", false);
    }
    isReply = reply;
    if (directorInput == null) {
      this.directorInput = new SXDirectorInput(SXLegendProject.class);
    }
    // The preferences helper must already exist here, which is why it is created first in
    // onCreate.
    directorInput.parameters.aspect_ratio = prefs.getAspectRatio();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // These keys must match the ones onCreate reads, or restored activities fall back to a fresh
    // input and a false flag.
    outState.putParcelable("brivador.textonvideo.animated.animatedtext.extras.DIRECTOR_INPUT", directorInput);
    outState.putBoolean("com.facebook.orca.extra.IS_REPLY", isReply);
    super.onSaveInstanceState(outState);
  }

  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
  }
}
