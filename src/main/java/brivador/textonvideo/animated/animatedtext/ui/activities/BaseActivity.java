package brivador.textonvideo.animated.animatedtext.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import brivador.textonvideo.animated.animatedtext.helpers.TextExportPreferencesHelper;

import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.androidbridge.models.SXLegendProject;

/**
 * Base of the legend editor: holds the legend project being edited (kept across recreation), the
 * export settings, and opens the next screen with the project.
 */
public class BaseActivity extends Activity {
    public static final String EXTRA_DIRECTOR_INPUT = "brivador.textonvideo.animated.animatedtext.extras.DIRECTOR_INPUT";

    public SXDirectorInput<SXLegendProject> appState;
    public TextExportPreferencesHelper settings;
    public boolean pickMode;
    public final Interpolator interpolator = new DecelerateInterpolator();
    public final Interpolator toolbeltInterpolator = new OvershootInterpolator();
    /**
     * Editor of the export settings; TextMainClickListener's last kind applies it.
     */
    public SharedPreferences.Editor effectManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new TextExportPreferencesHelper(this);
        effectManager = getSharedPreferences(TextExportPreferencesHelper.PREFERENCE_KEY, MODE_PRIVATE).edit();
        if (savedInstanceState != null) {
            appState = savedInstanceState.getParcelable(EXTRA_DIRECTOR_INPUT);
            pickMode = savedInstanceState.getBoolean("pickMode");
        }
        if (appState == null) {
            appState = new SXDirectorInput<>(SXLegendProject.class);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(EXTRA_DIRECTOR_INPUT, appState);
        outState.putBoolean("pickMode", pickMode);
        super.onSaveInstanceState(outState);
    }

    /**
     * TextMainClickListener kind 1: a click that ends the editing of the legend text, as a tap on
     * the screen's root does.
     */
    public static void handleClick(TextMainActivity activity) {
        new RootClickListener(activity).onClick(activity.root);
    }

    /**
     * Starts the screen with the current project.
     */
    public static void openActivity(BaseActivity activity, Class<? extends Activity> screen) {
        activity.startActivity(new Intent(activity, screen).putExtra(EXTRA_DIRECTOR_INPUT, activity.appState));
    }
}
