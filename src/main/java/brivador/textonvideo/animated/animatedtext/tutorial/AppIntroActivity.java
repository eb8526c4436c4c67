/*
 * Shows the first-run tutorial slides and then sends the user to the next screen. onCreate keeps
 * the screen on, runs fullscreen, initialises storage paths through AppConfig, and adds the
 * slides. When Done is pressed, finishTutorial proceeds only if PermissionUtils.checkPermissions
 * returns 0. It then saves isTutorialDone and opens TextStartActivity when the root_path folder
 * exists, or CopyDataActivity when it does not.
 */
package brivador.textonvideo.animated.animatedtext.tutorial;

import permissions.PermissionUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ads.AppConfig;
import app.screens.IntroFragment;
import app.screens.IntroPageThreeFragment;
import app.screens.IntroPageTwoFragment;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextStartActivity;

import com.github.paolorotolo.appintro.AppIntro2;

import java.io.File;

@SuppressLint("NewApi")

public class AppIntroActivity extends AppIntro2 {


    public SharedPreferences prefs;
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static AppIntroActivity instance;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String state = Environment.getExternalStorageState();

        // Receives the external storage state and the default preferences before any slide is
        // added.
        AppConfig.initStoragePaths(getApplicationContext(), state, prefs);

        IntroFragment introFragment = new IntroFragment();

        // The IntroFragment slide is added only on API 23 and later, so older devices see two
        // slides instead of three.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addSlide(introFragment);
        }
        addSlide(new IntroPageTwoFragment());
        addSlide(new IntroPageThreeFragment());


    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finishTutorial();
    }


    public void finishTutorial() {

        // Any result other than 0 keeps the user here with a toast, and isTutorialDone stays
        // unset.
        if (PermissionUtils.checkPermissions(this) == 0) {

            File f = new File(prefs.getString("root_path", ""));

            // commit writes synchronously, so the flag is stored before the next activity starts.
            prefs.edit().putBoolean("isTutorialDone", true).commit();
            Intent i;
            // The next screen depends only on whether the root_path folder exists when Done is
            // pressed.
            if (f.exists()) {
                i = new Intent(this, TextStartActivity.class);
            } else {
                i = new Intent(this, CopyDataActivity.class);
            }
            startActivity(i);
            AppIntroActivity.this.finish();
        } else {
            Toast.makeText(getApplicationContext(), "Please allow Permission Using Permisson Button", Toast.LENGTH_LONG).show();
        }

    }

}
