package brivador.textonvideo.animated.animatedtext.ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Ads of the text-over-photo editor: it starts the ads SDK and preloads the main interstitial
 * (app.ads2.AdManager's slot, shown later by the screens that show interstitials).
 */
public final class AdManager {
    public static void initAds(Activity activity) {
        MobileAds.initialize(activity);
    }

    public static void loadAds(Activity activity) {
        new app.ads2.AdManager(activity).loadMainInterstitial(activity);
    }
}
