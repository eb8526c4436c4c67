/*
 * Handles a failed native ad load for one of an AdManager's two native slots. Mode 0 clears the
 * primary slot and any other mode clears the secondary one. In each case it clears the slot's
 * visibility flag, then empties and hides its container.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailedListener extends AdListener {
    public final int mode;
    public final AdManager manager;

    public AdFailedListener(AdManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            case 0:
                super.onAdFailedToLoad(error);
                AdManager m0 = manager;
                // The flag is cleared first, so a native ad listener that still fires for this
                // slot hides the container instead of adding its view.
                m0.nativeVisible = false;
                m0.nativeContainer.setBackgroundColor(0);
                m0.nativeContainer.removeAllViews();
                m0.nativeContainer.setVisibility(8);
                break;
            default:
                super.onAdFailedToLoad(error);
                AdManager m1 = manager;
                m1.nativeVisible2 = false;
                m1.nativeContainer2.setBackgroundColor(0);
                m1.nativeContainer2.removeAllViews();
                m1.nativeContainer2.setVisibility(8);
                break;
        }
    }
}
