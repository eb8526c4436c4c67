/*
 * Load callback shared by AdManager's four interstitial slots; mode picks the slot: 0 main, 1 ma,
 * 2 lma, any other value adx. On success the ad is stored in that static slot and given a
 * FullScreenCallback tagged 3 to 6. On failure the slot is nulled, its loading flag cleared and
 * its retry flag set, so the next handleInterstitialCycle or scheduleAdxInterstitial call loads it
 * again. This callback leaves the loading flag set on success.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.FullScreenCallback;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final AdManager manager;
    public final Context context;

    public InterstitialAdCallback(AdManager manager, Context context, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.context = context;
    }

    /**
     * The FullScreenCallback is attached right after the ad is stored, so it is in place before
     * any show of that ad.
     */
    public final void handleLoaded(InterstitialAd ad) {
        switch (mode) {
            case 0:
                super.onAdLoaded(ad);
                AdManager.aFullAd = ad;
                ad.setFullScreenContentCallback(new FullScreenCallback(this, 3));
                break;
            case 1:
                super.onAdLoaded(ad);
                AdManager.maFullAd = ad;
                ad.setFullScreenContentCallback(new FullScreenCallback(this, 4));
                break;
            case 2:
                super.onAdLoaded(ad);
                AdManager.lmaFullAd = ad;
                ad.setFullScreenContentCallback(new FullScreenCallback(this, 5));
                break;
            default:
                super.onAdLoaded(ad);
                AdManager.adxFullAd = ad;
                ad.setFullScreenContentCallback(new FullScreenCallback(this, 6));
                break;
        }
    }

    /**
     * Example: an AFull load fails in mode 0, so aFullAd becomes null, aFullLoading false and
     * aFullRetry true. handleInterstitialCycle then sees the retry flag and reloads.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            case 0:
                super.onAdFailedToLoad(error);
                AdManager.aFullAd = null;
                AdManager.aFullLoading = false;
                AdManager.aFullRetry = true;
                break;
            case 1:
                super.onAdFailedToLoad(error);
                AdManager.maFullAd = null;
                AdManager.maFullLoading = false;
                AdManager.maFullRetry = true;
                break;
            case 2:
                super.onAdFailedToLoad(error);
                AdManager.lmaFullAd = null;
                AdManager.lmaFullLoading = false;
                AdManager.lmaFullRetry = true;
                break;
            default:
                super.onAdFailedToLoad(error);
                AdManager.adxFullAd = null;
                AdManager.adxFullLoading = false;
                AdManager.adxFullRetry = true;
                break;
        }
    }

    /**
     * Every mode casts the result and passes it to handleLoaded, which branches on mode itself.
     */
    @Override
    public void onAdLoaded(Object loadedAd) {
        switch (mode) {
            case 0:
                handleLoaded((InterstitialAd) loadedAd);
                break;
            case 1:
                handleLoaded((InterstitialAd) loadedAd);
                break;
            case 2:
                handleLoaded((InterstitialAd) loadedAd);
                break;
            default:
                handleLoaded((InterstitialAd) loadedAd);
                break;
        }
    }
}
