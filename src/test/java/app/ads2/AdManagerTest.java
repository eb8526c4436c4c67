/*
 * Tests the ad manager's retry and loading flags under Robolectric, where the tests expect no ad
 * to fill: failed preloads mark their slots for retry, a load restarts only the slots marked for
 * retry, and an unfilled native ad hides its container.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private AdManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Enables the ad switches in default preferences before the manager is built.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("isAFullShow", true)
                .putBoolean("isShowAdxFull", true)
                .putBoolean("isANativeShow", true)
                .putBoolean("is3Conecpt", true)
                .commit();
        // The loading and retry flags are static and outlive a test, so each one is reset before a
        // fresh manager is built.
        AdManager.aFullLoading = AdManager.maFullLoading = AdManager.lmaFullLoading = AdManager.adxFullLoading = false;
        AdManager.aFullRetry = AdManager.maFullRetry = AdManager.lmaFullRetry = AdManager.adxFullRetry = false;
        manager = new AdManager(activity);
    }

    @Test
    public void unfilledPreloadsAreMarkedForRetryAndTheShowsPassOver() {
        manager.preloadAds(activity);
        manager.preloadConceptAds(activity);
        manager.preloadRemainingAds(activity);
        // Runs everything posted to the main looper, so load results land before the flags are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.aFullRetry && AdManager.maFullRetry && AdManager.adxFullRetry);
        // The lma slot is expected not to be marked after these three preloads.
        assertFalse(AdManager.lmaFullRetry);

        manager.loadAdmobInterstitial(activity, activity);
        manager.loadAdxInterstitial(activity, activity);
        manager.showAdmobInterstitial();
        manager.showAdxInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing loaded, the shows pass over and the ad fields stay null.
        assertNull(AdManager.aFullAd);
        assertNull(AdManager.adxFullAd);
    }

    @Test
    public void interstitialCycleRetriesOnlyFailedSlots() {
        // Only the ma slot is marked, so only it should start loading.
        AdManager.maFullRetry = true;
        manager.loadAdmobInterstitial(activity, activity);
        assertTrue(AdManager.maFullLoading);
        assertFalse(AdManager.lmaFullLoading);
        assertFalse(AdManager.aFullLoading);
    }

    @Test
    public void unfilledNativeAdCollapsesItsContainer() {
        RelativeLayout container = new RelativeLayout(activity);
        manager.showAdmobAd(activity, activity, container, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
        assertFalse(manager.nativeVisible);
    }
}
