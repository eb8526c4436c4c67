package app.ads;

import brivador.textonvideo.animated.animatedtext.AppOpenManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Callback for loading an AppOpenAd.
 * Stores the loaded AppOpenAd in AppOpenManager.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Only stores the ad and never shows it; a failed load leaves any earlier stored ad in
        // place.
        manager.appOpenAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Load failures are ignored
    }
}
