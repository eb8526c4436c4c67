/*
 * Receives a loaded native ad for the primary slot and inflates the full or compact layout. It
 * fills the layout through AdManager.populateNativeAdView and shows it in nativeContainer, which
 * loadNativeAd must have set first.
 */
package app.ads2;

import android.app.Activity;
import android.view.LayoutInflater;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class PrimaryNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final Activity activity;
    public final boolean compactLayout;

    public PrimaryNativeAdListener(AdManager manager, Activity activity, boolean compactLayout) {
        this.manager = manager;
        this.activity = activity;
        this.compactLayout = compactLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        LayoutInflater inflater = activity.getLayoutInflater();
        AdManager m = manager;
        boolean compact = compactLayout;
        m.nativeView = (NativeAdView)inflater.inflate(!compact ? 2131558634 : 2131558633, null);
        AdManager.populateNativeAdView(m, ad, m.nativeView, compact);
        m.nativeContainer.removeAllViews();
        // If a failure has already cleared nativeVisible, the filled view is dropped and the
        // container is hidden.
        if(m.nativeVisible) {
            m.nativeContainer.addView(m.nativeView);
        } else {
            m.nativeContainer.setBackgroundColor(0);
            m.nativeContainer.removeAllViews();
            m.nativeContainer.setVisibility(8);
        }
    }
}
