/*
 * The constructor used fixes type. The app-open constructor stores AppOpenManager as target and
 * MediaAdapter as adapter, and the mediation constructor stores a MediationInterstitialListener as
 * target and an AbstractAdViewAdapter as adapter. Each event method switches on type. Type 0
 * repeats the app-open reset and splash dismissal of FullScreenCallback type 0, while type 1
 * forwards the opened and closed events to the listener and passes the adapter along.
 */
package app.ads;

import app.media.MediaAdapter;

import brivador.textonvideo.animated.animatedtext.AppOpenManager;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Generic FullScreenContentCallback dispatcher.
 * Type 0 = app-open ad flow.
 * Type 1 = Mediation interstitial bridge (forwards events to a MediationInterstitialListener).
 */
public final class MediationFullScreenCallback extends FullScreenContentCallback {

    public final int type;
    public final Object target;
    /**
     * Its class changes with type: it is a MediaAdapter for 0 and an AbstractAdViewAdapter for 1,
     * so every cast in a branch depends on which constructor built the object.
     */
    public final Object adapter;

    // Type 0: app-open ad flow
    public MediationFullScreenCallback(AppOpenManager manager, MediaAdapter callback) {
        this.type = 0;
        this.target = manager;
        this.adapter = callback;
    }

    // Type 1: Mediation interstitial bridge
    public MediationFullScreenCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener target) {
        this.type = 1;
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (type) {
            case 0: {
                AppOpenManager manager = (AppOpenManager) target;
                manager.appOpenAd = null;
                AppOpenManager.isAdShowing = false;
                manager.loadAd();
                ((MediaAdapter) adapter).scheduleSplashDismiss();
                break;
            }
            default:
                ((MediationInterstitialListener) target).onAdClosed((AbstractAdViewAdapter) adapter);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        switch (type) {
            case 0:
                ((MediaAdapter) adapter).scheduleSplashDismiss();
                break;
            // A mediation show failure is not forwarded to the listener, and only the superclass
            // method runs.
            default:
                super.onAdFailedToShowFullScreenContent(error);
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (type) {
            case 0:
                AppOpenManager.isAdShowing = true;
                break;
            default:
                ((MediationInterstitialListener) target).onAdOpened((AbstractAdViewAdapter) adapter);
                break;
        }
    }
}
