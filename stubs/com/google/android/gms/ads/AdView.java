// Stand-in for play-services-ads AdView (banner): an empty view whose load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Requests nothing and shows no banner; a set listener only gets a no-fill error.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            AdListener listener = adListener;
            MainThread.noFill(listener::onAdFailedToLoad);
        }
    }
}
