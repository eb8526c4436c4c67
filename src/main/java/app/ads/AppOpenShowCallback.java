/*
 * On a successful load, stores the ad in the shared AppOpenManager, attaches a type 0
 * FullScreenCallback that points back to this object, and shows the ad over the manager's current
 * activity. On a failed load, it asks the MediaAdapter to schedule the splash dismissal at once.
 */
package app.ads;

import app.media.MediaAdapter;

import brivador.textonvideo.animated.animatedtext.AppOpenManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Callback invoked after the app-open ad finishes loading.
 * Shows the ad immediately and forwards dismiss/failure events to MediaAdapter.
 */
public final class AppOpenShowCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;
    public final MediaAdapter callback;

    public AppOpenShowCallback(AppOpenManager manager, MediaAdapter callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        new Date().getTime();

        // Type 0 makes FullScreenCallback cast its target back to this class to reach manager and
        // callback, and the listener has to be attached before show() so that the show events
        // reach it.
        manager.appOpenAd.setFullScreenContentCallback(
                new FullScreenCallback(this, 0));

        manager.appOpenAd.show(manager.currentActivity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.scheduleSplashDismiss();
    }
}
