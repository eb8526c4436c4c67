/*
 * Central ad controller. It reads on/off flags and ad unit ids from the default SharedPreferences,
 * checks connectivity, and starts AdMob loads for adaptive banners, four interstitial slots, two
 * native slots and a rewarded ad. Results come back through the listener and callback objects it
 * creates, which write into its fields and into the static interstitial slots. Those slots are
 * static, so every AdManager shares them; each slot pairs a loading flag that refuses a second
 * concurrent load with a retry flag that a failed load sets. Interstitials are shown through
 * UiThreadTask objects that the load methods build and the show methods post to the main looper.
 */
package app.ads2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import brivador.textonvideo.animated.animatedtext.R;

public final class AdManager {
    /* Main interstitial slot */
    public static com.google.android.gms.ads.interstitial.InterstitialAd aFullAd;
    /**
     * A load for the main slot sets this. A failed load clears it, and so does
     * handleInterstitialCycle just before a retry; while it is true, loadMainInterstitial returns
     * at once.
     */
    public static boolean aFullLoading;
    /**
     * InterstitialAdCallback sets this when a main-slot load fails, and handleInterstitialCycle
     * consumes it to start exactly one new load.
     */
    public static boolean aFullRetry;

    /* Secondary interstitial slot */
    public static com.google.android.gms.ads.interstitial.InterstitialAd maFullAd;
    /**
     * The ma, lma and adx slots follow the same loading and retry rules as the main slot. Only the
     * adx pair is retried by scheduleAdxInterstitial instead of handleInterstitialCycle.
     */
    public static boolean maFullLoading;
    public static boolean maFullRetry;

    /* Tertiary interstitial slot */
    public static com.google.android.gms.ads.interstitial.InterstitialAd lmaFullAd;
    public static boolean lmaFullLoading;
    public static boolean lmaFullRetry;

    /* Fourth interstitial slot */
    public static com.google.android.gms.ads.interstitial.InterstitialAd adxFullAd;
    public static boolean adxFullLoading;
    public static boolean adxFullRetry;

    /* Primary native ad */
    public RelativeLayout nativeContainer;
    public NativeAdView nativeView;
    /**
     * Starts true until AdFailedListener mode 0 clears it. While it is false,
     * PrimaryNativeAdListener hides the container instead of adding a loaded ad.
     */
    public boolean nativeVisible = true;

    /* Secondary native ad */
    public RelativeLayout nativeContainer2;
    public NativeAdView nativeView2;
    /**
     * Same rule for the secondary slot, cleared by AdFailedListener mode 1 and read by
     * SecondaryNativeAdListener.
     */
    public boolean nativeVisible2 = true;

    /* Rewarded ad */
    public RewardedAd rewardedAd;
    /**
     * Created by loadRewardedAd and dismissed by RewardAdLoadCallback, whichever way the load
     * ends.
     */
    public ProgressDialog loadingDialog;

    /**
     * Source of every flag and ad unit id. A missing flag reads as false; a missing id falls back
     * to a string resource.
     */
    public final SharedPreferences prefs;
    /**
     * Built with mode 1 by handleInterstitialCycle and posted by postBannerTask. Each build
     * replaces the previous task.
     */
    public UiThreadTask bannerTask;
    /**
     * Built with mode 0 by scheduleAdxInterstitial and posted by postSecondTask.
     */
    public UiThreadTask secondTask;

    public AdManager(Context context) {
        // Default preferences are app-wide, so every AdManager sees the same flags whatever
        // Context is passed.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Registers each asset view of an inflated native layout with the ad and then fills it. Body,
     * call to action, icon and advertiser are shown only when the ad supplies them, and are hidden
     * otherwise.
     */
    public static void populateNativeAdView(AdManager manager, NativeAd ad, NativeAdView adView, boolean small) {
        if (!small) {
            adView.setMediaView((MediaView) adView.findViewById(R.id.adMedia));
        }

        adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
        adView.setBodyView(adView.findViewById(R.id.adBody));
        adView.setCallToActionView(adView.findViewById(R.id.adCta));
        adView.setIconView(adView.findViewById(R.id.adAppIcon));
        adView.setPriceView(adView.findViewById(R.id.adPrice));
        adView.setStarRatingView(adView.findViewById(R.id.adStars));
        adView.setStoreView(adView.findViewById(R.id.adStore));
        adView.setAdvertiserView(adView.findViewById(R.id.adAdvertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        // Each of these assets may be null; its view is hidden in that case so the layout leaves
        // no empty slot.
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.GONE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
        }

        adView.getStarRatingView().setVisibility(View.GONE);
        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(ad);
        ad.getMediaContent().getVideoController();
    }

    /**
     * Converts the default display's width in pixels to dp, truncated, and requests an anchored
     * adaptive banner of that width for the current orientation. Example: 1080 px at density 2.75
     * gives 392.7, so 392 dp is used.
     */
    public static AdSize getBannerSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
    }

    /** Load adaptive banner if preference + connectivity match. */
    public final void loadBanner(Context context, RelativeLayout banner, boolean topEnabled) {
        // When offline or when isABannerShow is off, no request is made. The container is hidden
        // and emptied so no earlier banner stays on screen.
        if (!ConnectivityChecker.INSTANCE.isNetworkAvailable(context) || !prefs.getBoolean("isABannerShow", false)) {
            banner.setVisibility(View.GONE);
            banner.setBackgroundColor(Color.TRANSPARENT);
            banner.removeAllViews();
            return;
        }

        AdView adView = new AdView(context);
        adView.setAdUnitId(prefs.getString("ABanner", context.getResources().getString(2131820545)));
        adView.setAdSize(getBannerSize(context));

        AdRequest request = new AdRequest.Builder().build();
        // The AdView enters the container only when BannerAdListener hears it has loaded; until
        // then the container keeps its current content.
        adView.setAdListener(new BannerAdListener(banner, adView, 0));
        adView.loadAd(request);

        // These params are already in place when the listener adds the view on load. They place it
        // at the top or bottom of the container, centered horizontally.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(topEnabled ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(params);
    }

    /** Load primary interstitial if enabled and network is available. */
    public final void loadMainInterstitial(Context context) {
        // Refuses to load when offline, when isAFullShow is off, or while a main-slot load is in
        // flight. The flag is set before the asynchronous load starts, so a second call in the
        // meantime is refused.
        if (!ConnectivityChecker.INSTANCE.isNetworkAvailable(context)) return;
        if (!prefs.getBoolean("isAFullShow", false) || aFullLoading) return;
        aFullLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        // Callback mode 0 routes the result to aFullAd and the main-slot flags.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context,
                prefs.getString("AFull", context.getResources().getString(2131820547)),
                request,
                new InterstitialAdCallback(this, context, 0));
    }

    /**
     * Uses the same isAFullShow gate as the main slot, but with its own loading flag, the MAFull
     * unit and callback mode 1.
     */
    public final void loadMaInterstitial(Context context) {
        if (!ConnectivityChecker.INSTANCE.isNetworkAvailable(context)) return;
        if (!prefs.getBoolean("isAFullShow", false) || maFullLoading) return;
        maFullLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context,
                prefs.getString("MAFull", context.getResources().getString(2131820547)),
                request,
                new InterstitialAdCallback(this, context, 1));
    }

    /**
     * Same pattern for the LMAFull unit, lmaFullLoading and callback mode 2.
     */
    public final void loadLmaInterstitial(Context context) {
        if (!ConnectivityChecker.INSTANCE.isNetworkAvailable(context)) return;
        if (!prefs.getBoolean("isAFullShow", false) || lmaFullLoading) return;
        lmaFullLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context,
                prefs.getString("LMAFull", context.getResources().getString(2131820547)),
                request,
                new InterstitialAdCallback(this, context, 2));
    }

    /**
     * With is3Conecpt on, retries lma, then ma, then main, each only if its retry flag is set;
     * otherwise only main is retried. Clearing the loading flag first lets the load method pass
     * its in-flight check. Example: main failed earlier, so aFullRetry is true; this call clears
     * both flags and loadMainInterstitial starts a fresh request.
     */
    public final void handleInterstitialCycle(Activity activity, Context context) {
        try {
            // The task is built before any retry, so it exists even when a retry throws and the
            // catch below swallows the exception.
            bannerTask = new UiThreadTask(this, activity, context, 1);
            if (prefs.getBoolean("is3Conecpt", false)) {
                if (lmaFullRetry) {
                    lmaFullLoading = false;
                    lmaFullRetry = false;
                    loadLmaInterstitial(context);
                }
                if (maFullRetry) {
                    maFullLoading = false;
                    maFullRetry = false;
                    loadMaInterstitial(context);
                }
                if (aFullRetry) {
                    aFullLoading = false;
                    aFullRetry = false;
                    loadMainInterstitial(context);
                }
            } else if (aFullRetry) {
                aFullLoading = false;
                aFullRetry = false;
                loadMainInterstitial(context);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public final void loadNativeAd(Context context, Activity activity, RelativeLayout container, boolean small) {
        // The container is recorded even when nothing loads, so the failure and success listeners
        // act on the container from the latest call.
        nativeContainer = container;
        // When offline or when isANativeShow is off, no request is made and the container is
        // cleared and hidden.
        if (!ConnectivityChecker.INSTANCE.isNetworkAvailable(context) || !prefs.getBoolean("isANativeShow", false)) {
            container.setBackgroundColor(Color.TRANSPARENT);
            container.removeAllViews();
            container.setVisibility(View.GONE);
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(context,
                prefs.getString("ANative", context.getResources().getString(2131820548)));
        // The success listener inflates and fills the view; the failure listener, in mode 0,
        // clears the primary slot.
        builder.forNativeAd(new PrimaryNativeAdListener(this, activity, small));
        builder.withAdListener(new AdFailedListener(this, 0)).build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows a cancelable progress dialog, then loads the AReward unit. RewardAdLoadCallback
     * dismisses the dialog, reports the outcome and shows the ad.
     */
    public final void loadRewardedAd(Context context, Activity activity,
                                     OnUserEarnedRewardListener rewardListener, RewardResultCallback callback) {
        if (!ConnectivityChecker.INSTANCE.isNetworkAvailable(context) || !prefs.getBoolean("isARewardShow", false)) {
            return;
        }

        AdRequest request = new AdRequest.Builder().build();
        // Any failure to show the dialog is swallowed, so the ad request still goes out.
        try {
            loadingDialog = new ProgressDialog(activity, 5);
            loadingDialog.setMessage("Loading Reward Video");
            loadingDialog.setCancelable(true);
            loadingDialog.show();
        } catch (Exception e) {
            // ignore
        }

        RewardedAd.load(context,
                prefs.getString("AReward", context.getResources().getString(2131820544)),
                request,
                new RewardAdLoadCallback(this, callback, activity, rewardListener));
    }

    /**
     * Same flow as loadBanner, but for the AxBanner unit gated on isAxBannerShow. BannerAdListener
     * mode 1 behaves exactly like mode 0.
     */
    public final void loadAdxBanner(Context context, RelativeLayout banner, boolean topEnabled) {
        if (!ConnectivityChecker.INSTANCE.isNetworkAvailable(context) || !prefs.getBoolean("isAxBannerShow", false)) {
            banner.setVisibility(View.GONE);
            banner.setBackgroundColor(Color.TRANSPARENT);
            banner.removeAllViews();
            return;
        }

        AdView adView = new AdView(context);
        adView.setAdUnitId(prefs.getString("AxBanner", context.getResources().getString(2131820550)));
        adView.setAdSize(getBannerSize(context));

        AdRequest request = new AdRequest.Builder().build();
        adView.setAdListener(new BannerAdListener(banner, adView, 1));
        adView.loadAd(request);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(topEnabled ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(params);
    }

    /**
     * Refused while offline or while an adx load is in flight; callback mode 3 stores the result
     * in adxFullAd.
     */
    public final void loadAdxInterstitial(Context context) {
        if (!ConnectivityChecker.INSTANCE.isNetworkAvailable(context)) return;
        if (!prefs.getBoolean("isShowAdxFull", false) || adxFullLoading) return;
        adxFullLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context,
                prefs.getString("AdXFull", context.getResources().getString(2131820546)),
                request,
                new InterstitialAdCallback(this, context, 3));
    }

    /**
     * Builds the mode-0 task for the adx show. If the last adx load failed, it clears both flags
     * and loads again.
     */
    public final void scheduleAdxInterstitial(Activity activity, Context context) {
        try {
            secondTask = new UiThreadTask(this, activity, context, 0);
            if (adxFullRetry) {
                adxFullLoading = false;
                adxFullRetry = false;
                loadAdxInterstitial(context);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Mirrors loadNativeAd for the secondary slot: it records nativeContainer2, checks
     * isAxNativeShow, loads the AxNative unit, and uses SecondaryNativeAdListener with
     * AdFailedListener mode 1.
     */
    public final void loadAdxNativeAd(Context context, Activity activity, RelativeLayout container, boolean small) {
        nativeContainer2 = container;
        if (!ConnectivityChecker.INSTANCE.isNetworkAvailable(context) || !prefs.getBoolean("isAxNativeShow", false)) {
            container.setBackgroundColor(Color.TRANSPARENT);
            container.removeAllViews();
            container.setVisibility(View.GONE);
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(context,
                prefs.getString("AxNative", context.getResources().getString(2131820551)));
        builder.forNativeAd(new SecondaryNativeAdListener(this, activity, small));
        builder.withAdListener(new AdFailedListener(this, 1)).build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Posts bannerTask to the main looper with a 1 ms delay. The task then hands its work to the
     * activity's UI thread, and any exception from posting is swallowed.
     */
    public final void postBannerTask() {
        try {
            new Handler(Looper.getMainLooper()).postDelayed(bannerTask, 1L);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Same as postBannerTask, but for secondTask.
     */
    public final void postSecondTask() {
        try {
            new Handler(Looper.getMainLooper()).postDelayed(secondTask, 1L);
        } catch (Exception e) {
            // ignore
        }
    }

    /*
     * Preloads run once the splash has stored the remote config. Each slot loads only when its
     * own flag allows it, so a disabled slot stays empty.
     */

    /** Main interstitial slot (AFull). */
    public final void preloadAds(Context context) {
        loadMainInterstitial(context);
    }

    /** Secondary slot (MAFull); the splash calls it only with is3Conecpt. */
    public final void preloadConceptAds(Context context) {
        loadMaInterstitial(context);
    }

    /** Tertiary slot (LMAFull); the splash calls it only with is3Conecpt. */
    public final void preloadConceptFallbackAds(Context context) {
        loadLmaInterstitial(context);
    }

    /** The adx slot (AdXFull), keyed on its own isShowAdxFull flag. */
    public final void preloadRemainingAds(Context context) {
        loadAdxInterstitial(context);
    }

    /*
     * Screen-level interstitial pairs. A load builds the task that the matching show posts, and
     * retries the slots whose last load failed; a show posts that task. A load must come before
     * its show; a show with no task built posts an empty message, which does nothing.
     */

    /** AdMob interstitial: the main slot, or lma, ma and main with is3Conecpt. */
    public final void loadAdmobInterstitial(Activity activity, Context context) {
        handleInterstitialCycle(activity, context);
    }

    /** Adx interstitial: the adx slot. */
    public final void loadAdxInterstitial(Activity activity, Context context) {
        scheduleAdxInterstitial(activity, context);
    }

    /**
     * loadAdmobInterstitial and loadAdmob both rebuild bannerTask, so this show posts whichever of
     * them ran last.
     */
    public final void showAdmobInterstitial() {
        postBannerTask();
    }

    /**
     * Posts the task from the latest loadAdxInterstitial or loadAdx call.
     */
    public final void showAdxInterstitial() {
        postSecondTask();
    }

    /** Same pair as loadAdmobInterstitial / showAdmobInterstitial, used after an export. */
    public final void loadAdmob(Activity activity, Context context) {
        handleInterstitialCycle(activity, context);
    }

    public final void loadAdx(Activity activity, Context context) {
        scheduleAdxInterstitial(activity, context);
    }

    public final void showAdmob() {
        postBannerTask();
    }

    public final void showAdx() {
        postSecondTask();
    }

    /*
     * Native ads into a screen's ad container: AdMob fills the primary slot, adx the secondary
     * one. small picks the compact layout without a media view.
     */

    public final void showAdmobAd(Context context, Activity activity, RelativeLayout container, boolean small) {
        loadNativeAd(context, activity, container, small);
    }

    public final void showAdxAd(Context context, Activity activity, RelativeLayout container, boolean small) {
        loadAdxNativeAd(context, activity, container, small);
    }

    /** Native ad of the export dialog. */
    public final void showAdmobNative(Context context, Activity activity, RelativeLayout container, boolean small) {
        loadNativeAd(context, activity, container, small);
    }

    public final void showAdxNative(Context context, Activity activity, RelativeLayout container, boolean small) {
        loadAdxNativeAd(context, activity, container, small);
    }

    /**
     * Loads a rewarded ad and shows it as soon as it has loaded. callback hears whether it
     * loaded; rewardListener hears the reward. Offline or with isARewardShow off, nothing is
     * called.
     */
    public final void showRewardedAd(Context context, Activity activity,
                                     OnUserEarnedRewardListener rewardListener, RewardResultCallback callback) {
        loadRewardedAd(context, activity, rewardListener, callback);
    }
}
