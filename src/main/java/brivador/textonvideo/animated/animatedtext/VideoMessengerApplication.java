/*
 * Sets up process-wide ad and messaging services at launch and holds the single AppOpenManager in
 * a static field. onCreate applies the ad request configuration before it creates the manager, so
 * every app-open request the manager makes uses that configuration. showAppOpenAd lets the splash
 * screen do one of three things: show the cached ad, request a new one, or go straight to
 * dismissing the splash. It reads the static appOpenManager, so it must run only after onCreate.
 */
package brivador.textonvideo.animated.animatedtext;

import app.ads.AppOpenShowCallback;
import app.ads.MediationFullScreenCallback;

import app.media.MediaAdapter;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextSplashScreenActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.onesignal.A1_2;
import com.onesignal.B1_2;
import com.meltatia.androidbridge.SXAndroidBridge;

import java.util.Arrays;
import java.util.List;

public class VideoMessengerApplication extends Application {

    public static AppOpenManager appOpenManager;

    public static VideoMessengerApplication instance;

    public VideoMessengerApplication() {
    }

    /**
     * All three outcomes depend on the "isShowAppOpen" preference, which defaults to false. With
     * an ad cached and none showing, the ad is shown with a MediationFullScreenCallback. With no
     * usable ad, a new load starts with an AppOpenShowCallback that holds mediaAdapter. With the
     * preference off, mediaAdapter.scheduleSplashDismiss runs at once. Example: preference true
     * and appOpenAd null leads to the load path.
     */
    public static void showAppOpenAd(final TextSplashScreenActivity mainActivity, final MediaAdapter mediaAdapter) {
        boolean isAdShowing = AppOpenManager.isAdShowing;
        SharedPreferences preferences = appOpenManager.preferences;
        if (isAdShowing || appOpenManager.appOpenAd == null) {
            if (preferences.getBoolean("isShowAppOpen", false)) {
                AppOpenManager appOpenManager2 = appOpenManager;
                // Replaces the manager's shared loadCallback, so this request's result goes to the
                // splash flow rather than to the callback loadAd would use.
                appOpenManager2.loadCallback = new AppOpenShowCallback(appOpenManager2, mediaAdapter);
                Context context = appOpenManager2.application;

                AppOpenAd.load(context, preferences.getString("AppOpenId", context.getResources().getString(R.string.app_open_id)), new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenManager2.loadCallback);
            } else {
                mediaAdapter.scheduleSplashDismiss();
            }

        } else if (preferences.getBoolean("isShowAppOpen", false)) {
            appOpenManager.appOpenAd.setFullScreenContentCallback(new MediationFullScreenCallback(appOpenManager, mediaAdapter));
            appOpenManager.appOpenAd.show(mainActivity);
        } else {
            mediaAdapter.scheduleSplashDismiss();
        }
    }

    public static VideoMessengerApplication sharedInstance;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded when onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        sharedInstance = this;
        instance = this;

        // No test devices are listed, so the configuration only sets the PG maximum content
        // rating.
        String[] arrayTestDevicedIds = {};
        List<String> testDeviceIds = Arrays.asList(arrayTestDevicedIds);

        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_PG)
                .build();
        // Set before AppOpenManager is created below, because its constructor registers the
        // observers that can start ad loads.
        MobileAds.setRequestConfiguration(configuration);

        PreferenceManager.getDefaultSharedPreferences(this);
        appOpenManager = new AppOpenManager(this);

        (new Thread(new androidx.activity.d_2(this, 12))).start();
        SXAndroidBridge.initLibrary(this.getApplicationContext(), 1, false);

        A1_2 logLevel;
        logLevel = A1_2.VERBOSE;
        A1_2 visualLogLevel = A1_2.NONE;
        B1_2.g = logLevel;
        B1_2.f = visualLogLevel;
        B1_2.M("YOUR_ONESIGNAL_APP_ID");
        B1_2.P(true);
        B1_2.y(this);
    }
}
