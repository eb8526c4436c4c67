/*
 * Receives a loaded native ad for the secondary slot and inflates the full or compact layout. It
 * fills the layout through AdManager.populateNativeAdView and shows it in nativeContainer2, which
 * loadAdxNativeAd must have set first.
 */
package app.ads2;

import android.app.Activity;
import android.view.LayoutInflater;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class SecondaryNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final Activity activity;
    public final boolean compactLayout;

    public SecondaryNativeAdListener(AdManager manager, Activity activity, boolean compactLayout) {
        this.manager = manager;
        this.activity = activity;
        this.compactLayout = compactLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        LayoutInflater inflater = activity.getLayoutInflater();
        AdManager m = manager;
        boolean compact = compactLayout;
        m.nativeView2 = (NativeAdView)inflater.inflate(!compact ? 2131558634 : 2131558633, null);
        AdManager.populateNativeAdView(m, ad, m.nativeView2, compact);
        m.nativeContainer2.removeAllViews();
        // If AdFailedListener mode 1 has already cleared nativeVisible2, the filled view is
        // dropped and the container is hidden.
        if(m.nativeVisible2) {
            m.nativeContainer2.addView(m.nativeView2);
        } else {
            m.nativeContainer2.setBackgroundColor(0);
            m.nativeContainer2.removeAllViews();
            m.nativeContainer2.setVisibility(8);
        }
    }
}
