package brivador.textonvideo.animated.animatedtext;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import app.ads2.AdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Ads of the old intromaker screens, on top of app.ads2.AdManager: banners into a layout or an
 * AdView, and the main interstitial slot. An interstitial is shown only once loaded, on the given
 * activity or, from a plain context, on the activity in front (tracked by AppOpenManager).
 */
public final class AdsHelper {
    public static void showBanner(Context context, RelativeLayout layout, boolean top) {
        new AdManager(context).loadBanner(context, layout, top);
    }

    public static void loadAd(Context context, RelativeLayout layout, boolean top) {
        new AdManager(context).loadBanner(context, layout, top);
    }

    public static void loadBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadInterstitial(Context context) {
        new AdManager(context).loadMainInterstitial(context);
    }

    public static void showInterstitial(Context context) {
        showOn(context instanceof Activity ? (Activity) context : currentActivity());
    }

    public static void showPendingAd() {
        showOn(currentActivity());
    }

    public static void showAd(Activity activity) {
        showOn(activity);
    }

    private static Activity currentActivity() {
        AppOpenManager manager = VideoMessengerApplication.appOpenManager;
        return manager == null ? null : manager.currentActivity;
    }

    private static void showOn(Activity activity) {
        if (activity != null && AdManager.aFullAd != null) {
            AdManager.aFullAd.show(activity);
        }
    }
}
