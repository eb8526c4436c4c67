/*
 * Hosts the main legend screen. It locks the screen to portrait and puts a LegendFragment into
 * frame_content unless one is already attached. It then picks a native ad loader from the
 * "MainNative" preference, and for "ad-adx" alternates between the two loaders on successive
 * creations using a stored flag. Last it builds an ExecutorHolder around the content frame, and it
 * exposes the latest created activity through a static field.
 */
package brivador.textonvideo.animated.animatedtext.ui.legend;

import app.ads2.AdManager;

import fragments.LegendFragment;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import brivador.textonvideo.animated.animatedtext.R;

import support.ExecutorHolder;

import java.util.List;

public class MainActivity extends AppCompatActivity implements ComponentCallbacks2 {
    public AdManager nativeAdHelper;
    /**
     * Assigned in onCreate to the activity being created, so it always points at the most recently
     * created one.
     */
    @SuppressLint("StaticFieldLeak")
    public static MainActivity instance;
    public ExecutorHolder layoutHelper;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_c2_activity);
        // Any exception from the orientation request is swallowed so the rest of setup still runs.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        instance = this;
        FrameLayout content = findViewById(R.id.frame_content);
        LegendFragment myLegend = new LegendFragment();
        // When the activity is already finishing, no fragment transaction is committed.
        if (!isFinishing()) {
            // Only show the fragment if one of the same class is not already attached
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            boolean alreadyAdded = false;
            if (fragments != null) {
                // Matches the exact class only, so a fragment restored by the fragment manager
                // after recreation stops a second LegendFragment from being added.
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.getClass().equals(LegendFragment.class)) {
                        alreadyAdded = true;
                        break;
                    }
                }
            }
            if (!alreadyAdded) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment currently sits in frame_content before adding
                // the new one.
                transaction.replace(R.id.frame_content, myLegend);
                transaction.commit();
            }
        }

        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.prefsEditor = this.prefs.edit();

        nativeAdHelper = new AdManager(getApplicationContext());
        RelativeLayout nativeAd = findViewById(R.id.native_ad);

        // The preference defaults to "none", and that or any unknown value falls through to the
        // last branch, which hides the ad container.
        if (prefs.getString("MainNative", "none").equals("admob")) {
            nativeAdHelper.loadNativeAd(getApplicationContext(), this, nativeAd, true);
        } else if (prefs.getString("MainNative", "none").equals("adx")) {
            nativeAdHelper.loadAdxNativeAd(getApplicationContext(), this, nativeAd, true);
        } else if (prefs.getString("MainNative", "none").equals("ad-adx")) {
            // The flag defaults to true, so across three creations the loaders run as
            // loadNativeAd, loadAdxNativeAd, loadNativeAd, with the flag flipped each time.
            if (prefs.getBoolean("DisListNatAds1", true)) {
                nativeAdHelper.loadNativeAd(getApplicationContext(), this, nativeAd, true);
                prefsEditor.putBoolean("DisListNatAds1", false);
            } else {
                nativeAdHelper.loadAdxNativeAd(getApplicationContext(), this, nativeAd, true);
                prefsEditor.putBoolean("DisListNatAds1", true);
            }
            // Persisting the flipped flag is what makes the next onCreate take the other loader.
            prefsEditor.apply();
            prefsEditor.commit();
        } else {
            nativeAd.setVisibility(View.GONE);
        }

        // Built last, after the fragment and ad setup, with the same frame that holds the
        // fragment.
        this.layoutHelper = new ExecutorHolder(this, content);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
