/*
 * Reacts to an adaptive banner AdView's load events for the container it was given, and both modes
 * behave the same. On success it shows the container, empties it and adds the AdView. On failure
 * it hides and empties the container.
 */
package app.ads2;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final int mode;
    public final RelativeLayout layout;
    public final AdView adView;

    public BannerAdListener(RelativeLayout layout, AdView adView, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Emptying the container on failure also removes any banner from an earlier load.
        switch (mode) {
            case 0:
                super.onAdFailedToLoad(error);
                this.layout.setVisibility(8);
                this.layout.setBackgroundColor(0);
                this.layout.removeAllViews();
                break;
            default:
                super.onAdFailedToLoad(error);
                this.layout.setVisibility(8);
                this.layout.setBackgroundColor(0);
                this.layout.removeAllViews();
                break;
        }
    }

    @Override
    public void onAdImpression() {
        // Only forwards to AdListener; both branches are identical.
        switch (mode) {
            case 0:
                super.onAdImpression();
                break;
            default:
                super.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded() {
        // Removing all views before addView keeps exactly one banner in the container. It also
        // means a repeated load event does not add an AdView that already has this parent.
        switch (mode) {
            case 0:
                super.onAdLoaded();
                this.layout.setVisibility(0);
                this.layout.setBackgroundColor(0);
                this.layout.removeAllViews();
                this.layout.addView(this.adView);
                break;
            default:
                super.onAdLoaded();
                this.layout.setVisibility(0);
                this.layout.setBackgroundColor(0);
                this.layout.removeAllViews();
                this.layout.addView(this.adView);
                break;
        }
    }
}
