/*
 * One FullScreenContentCallback class serves several ad flows. The int type chosen at construction
 * picks a switch branch in each of the three event methods, and target holds the object that
 * branch casts to: AppOpenShowCallback for 0, AppOpenManager for 1, RewardAdLoadCallback for 2 and
 * InterstitialAdCallback for every other value. The events update static flags on AppOpenManager
 * and AdManager. Types 2 and above set com.bumptech.glide.d_2.e to false when an ad shows and to
 * true when it is dismissed or fails to show. Types 0 and 1 never touch it.
 */
package app.ads;

import android.util.Log;

import app.ads2.AdManager;
import app.ads2.InterstitialAdCallback;
import app.ads2.RewardAdLoadCallback;

import brivador.textonvideo.animated.animatedtext.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Generic FullScreenContentCallback dispatcher.
 * Uses a type parameter to dispatch to the correct handler for each ad type
 * (app-open ads, rewarded ads and interstitial ads).
 */
public final class FullScreenCallback extends FullScreenContentCallback {

    /**
     * 0 is an app-open ad shown from the splash, 1 an app-open ad from the manager, 2 a rewarded
     * ad, 3 the main interstitial, 4 the Ma one and 5 the Lma one. Any other value falls to the
     * default branch, which handles the Adx interstitial.
     */
    public final int type;
    /**
     * Its class must match type, because each branch casts it without a check and a mismatch
     * throws ClassCastException.
     */
    public final Object target;

    public FullScreenCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (type) {
            // The ad reference is cleared and isAdShowing is reset before loadAd starts the next
            // load, and only after that is the splash dismissal scheduled.
            case 0: {
                AppOpenShowCallback cb = (AppOpenShowCallback) target;
                AppOpenManager manager = cb.manager;
                manager.appOpenAd = null;
                AppOpenManager.isAdShowing = false;
                manager.loadAd();
                cb.callback.scheduleSplashDismiss();
                break;
            }
            // This is the same reset as type 0, but with no splash step.
            case 1: {
                AppOpenManager manager = (AppOpenManager) target;
                manager.appOpenAd = null;
                AppOpenManager.isAdShowing = false;
                manager.loadAd();
                break;
            }
            case 2: {
                // The rewarded ad is only dropped here and is not reloaded.
                RewardAdLoadCallback cb = (RewardAdLoadCallback) target;
                cb.manager.rewardedAd = null;
                com.bumptech.glide.d_2.e = true;
                break;
            }
            // Resets both the loading flag and the retry flag of the main slot, then requests a
            // new interstitial with the context stored in the callback. Cases 4, 5 and default
            // repeat this for their own flag pair and loader.
            case 3: {
                super.onAdDismissedFullScreenContent();
                AdManager.aFullLoading = false;
                AdManager.aFullRetry = false;
                com.bumptech.glide.d_2.e = true;
                InterstitialAdCallback cb = (InterstitialAdCallback) target;
                cb.manager.loadMainInterstitial(cb.context);
                break;
            }
            case 4: {
                super.onAdDismissedFullScreenContent();
                AdManager.maFullLoading = false;
                AdManager.maFullRetry = false;
                com.bumptech.glide.d_2.e = true;
                InterstitialAdCallback cb = (InterstitialAdCallback) target;
                cb.manager.loadMaInterstitial(cb.context);
                break;
            }
            case 5: {
                super.onAdDismissedFullScreenContent();
                AdManager.lmaFullLoading = false;
                AdManager.lmaFullRetry = false;
                com.bumptech.glide.d_2.e = true;
                InterstitialAdCallback cb = (InterstitialAdCallback) target;
                cb.manager.loadLmaInterstitial(cb.context);
                break;
            }
            default: {
                super.onAdDismissedFullScreenContent();
                AdManager.adxFullLoading = false;
                AdManager.adxFullRetry = false;
                com.bumptech.glide.d_2.e = true;
                InterstitialAdCallback cb = (InterstitialAdCallback) target;
                cb.manager.loadAdxInterstitial(cb.context);
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // When an ad fails to show, type 0 still moves the splash on and type 1 only logs.
        // Rewarded ads drop their reference. Interstitials clear only their loading flag, leave
        // the retry flag as it is, and start no reload.
        switch (type) {
            case 0:
                ((AppOpenShowCallback) target).callback.scheduleSplashDismiss();
                break;
            case 1:
                Log.d("AppOpenManager", "Error display show ad." + error.getMessage());
                break;
            case 2:
                ((RewardAdLoadCallback) target).manager.rewardedAd = null;
                com.bumptech.glide.d_2.e = true;
                break;
            case 3:
                super.onAdFailedToShowFullScreenContent(error);
                AdManager.aFullLoading = false;
                com.bumptech.glide.d_2.e = true;
                break;
            case 4:
                super.onAdFailedToShowFullScreenContent(error);
                AdManager.maFullLoading = false;
                com.bumptech.glide.d_2.e = true;
                break;
            case 5:
                super.onAdFailedToShowFullScreenContent(error);
                AdManager.lmaFullLoading = false;
                com.bumptech.glide.d_2.e = true;
                break;
            default:
                super.onAdFailedToShowFullScreenContent(error);
                AdManager.adxFullLoading = false;
                com.bumptech.glide.d_2.e = true;
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The rewarded branch clears the manager's reference as soon as the ad appears, not only
        // when it is dismissed.
        switch (type) {
            case 0:
                AppOpenManager.isAdShowing = true;
                break;
            case 1:
                AppOpenManager.isAdShowing = true;
                break;
            case 2:
                ((RewardAdLoadCallback) target).manager.rewardedAd = null;
                com.bumptech.glide.d_2.e = false;
                break;
            case 3:
                super.onAdShowedFullScreenContent();
                AdManager.aFullLoading = false;
                com.bumptech.glide.d_2.e = false;
                break;
            case 4:
                super.onAdShowedFullScreenContent();
                AdManager.maFullLoading = false;
                com.bumptech.glide.d_2.e = false;
                break;
            case 5:
                super.onAdShowedFullScreenContent();
                AdManager.lmaFullLoading = false;
                com.bumptech.glide.d_2.e = false;
                break;
            default:
                super.onAdShowedFullScreenContent();
                AdManager.adxFullLoading = false;
                com.bumptech.glide.d_2.e = false;
                break;
        }
    }
}
