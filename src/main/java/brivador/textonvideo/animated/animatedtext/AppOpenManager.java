/*
 * Shows an app-open ad when the whole process comes back to the foreground, and keeps one loaded
 * ad cached in appOpenAd. The constructor hooks the instance into two sources: the per-activity
 * callbacks, which keep the latest started or resumed activity in currentActivity, and the process
 * lifecycle, whose ON_START event runs onStart. onStart shows the cached ad only when all of these
 * hold: the "isShowAppOpen" preference and d_2.e are true, an activity is known, d_2.d is true and
 * no ad is already showing. Otherwise it asks loadAd for a new ad. isAdShowing is static and is
 * also read by VideoMessengerApplication.showAppOpenAd.
 */
package brivador.textonvideo.animated.animatedtext;

import app.ads.AppOpenLoadCallback;
import app.ads.FullScreenCallback;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.d_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Ad that is ready to show; loadAd requests a new one only while this is null.
     */
    public AppOpenAd appOpenAd = null;

    public final VideoMessengerApplication application;
    public final SharedPreferences preferences;
    /**
     * Activity the ad is shown on, and a precondition for loading. It is set on every start and
     * resume, and reset to null when any activity is destroyed.
     */
    public Activity currentActivity;

    /**
     * Callback of the pending app open ad load.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Whether an app open ad is currently showing.
     */
    public static boolean isAdShowing = false;

    public AppOpenManager(VideoMessengerApplication application) {
        this.application = application;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(application);
        this.application.registerActivityLifecycleCallbacks(this);
        // Both registrations are needed: the activity callbacks keep currentActivity up to date,
        // and the process observer makes onStart fire once when the app as a whole returns, not
        // once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public final void loadAd() {
        // Skips the request while an ad is cached, so at most one ad is held. A new callback is
        // stored even when no activity is known, but AppOpenAd.load only runs once currentActivity
        // is set.
        if (appOpenAd == null) {
            loadCallback = new AppOpenLoadCallback(this);
            AdRequest request = new AdRequest.Builder().build();
            if (currentActivity != null) {
                // The ad unit id comes from the "AppOpenId" preference, or from the app_open_id
                // string resource when that preference is absent.
                AppOpenAd.load(application, preferences.getString("AppOpenId", application.getResources().getString(R.string.app_open_id)), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (preferences.getBoolean("isShowAppOpen", false) && d_2.e) {
            // With no activity, or with d_2.d false, loadAd is tried instead; with no activity it
            // sends no request.
            if (currentActivity == null || !d_2.d) {
                loadAd();
            } else if (!isAdShowing && appOpenAd != null) {
                Log.d("AppOpenManager", "Will show ad.");
                FullScreenCallback fullScreenContentCallback = new FullScreenCallback(this, 1);
                Log.d("AppOpenManager", String.valueOf(currentActivity));
                // The callback is attached before show so that it receives the full-screen events
                // of this showing.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);

            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.d("Data", "onActivityCreated: ====> create");
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        Log.d("Data", "onActivityCreated: ====> destroy");
        // Cleared even when the destroyed activity is not the one stored in currentActivity.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        Log.d("Data", "onActivityCreated: ====> pause");
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        Log.d("Data", "onActivityCreated: ====> resume");
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Log.d("Data", "onActivityCreated: ====> save");
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        Log.d("Data", "onActivityCreated: ====> started");
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        Log.d("Data", "onActivityCreated: ====> stopped");
    }
}
