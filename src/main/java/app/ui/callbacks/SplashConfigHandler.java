/*
 * Parses the splash screen's remote configuration response, an "@"-separated list of 52 positional
 * fields, into SharedPreferences keys for ad unit ids, per-network show flags, placement choices
 * and the click interval. Empty fields fall back to defaults: resource strings for unit and app
 * ids, false for flags, "blank", "none" or "nowatch" for placement strings, and 2 for ClickCount.
 * After committing, it sets the AdMob app id, preloads ads in a fixed order, and then either shows
 * an app-open ad or schedules the activity's launchRunnable after 2.5 seconds. A request failure
 * and any parsing exception take that same delayed launch.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;

import brivador.textonvideo.animated.animatedtext.VideoMessengerApplication;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextSplashScreenActivity;

import app.ads2.ConnectivityChecker;
import app.media.MediaAdapter;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public final class SplashConfigHandler extends AsyncHttpResponseHandler {
   /**
    * Source of the prefs, editor, ad manager, handler and launchRunnable that this handler works
    * through.
    */
   public final TextSplashScreenActivity activity;

   public SplashConfigHandler(TextSplashScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
      // Without a config the app still starts: the launch is delayed by 2500 ms and preferences
      // keep whatever values they already held.
      activity.handler.postDelayed(activity.launchRunnable, 2500L);
   }

   @Override
   public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
      TextSplashScreenActivity a = this.activity;
      try {
         // Decodes with the platform default charset; a null body throws here and lands in the
         // catch below, which gives the same delayed launch.
         String response = new String(body);
         // Fields are positional: index n always feeds the same preference key, so the response
         // order and this method must change together. The negative split limit keeps trailing
         // empty strings, so "x@@" yields ["x", "", ""]. Any response with fewer than 52 fields
         // therefore throws at the first missing index.
         String[] data = response.split("@", -1);
         // Every field follows one pattern: a value that is empty after trim stores a fallback,
         // and anything else stores the trimmed value. A field of only spaces therefore counts as
         // empty.
         if (!data[0].trim().equals("")) {
            a.prefsEditor.putString("isSplash", data[0].trim());
         } else {
            a.prefsEditor.putString("isSplash", "none");
         }
         if (!data[1].trim().equals("")) {
            a.prefsEditor.putString("ABanner", data[1].trim());
         } else {
            // Ad unit ids fall back to string resources bundled with the app, so an empty field
            // stores a resource default rather than a placeholder word.
            a.prefsEditor.putString("ABanner", a.getResources().getString(
                    2131820545));
         }
         if (!data[2].trim().equals("")) {
            a.prefsEditor.putString("AFull", data[2].trim());
         } else {
            a.prefsEditor.putString("AFull", a.getResources().getString(2131820547));
         }
         if (!data[3].trim().equals("")) {
            a.prefsEditor.putString("ANative", data[3].trim());
         } else {
            a.prefsEditor.putString("ANative", a.getResources()
                    .getString(2131820548));
         }
         if (!data[4].trim().equals("")) {
            a.prefsEditor.putString("AReward", data[4].trim());
         } else {
            a.prefsEditor.putString("AReward", a.getResources()
                    .getString(2131820544));
         }
         if (!data[5].trim().equals("")) {
            // Boolean.parseBoolean returns true only for "true" in any casing; any other text,
            // such as "1" or "yes", stores false rather than throwing.
            a.prefsEditor.putBoolean("isABannerShow", Boolean.parseBoolean(data[5].trim()));
         } else {
            a.prefsEditor.putBoolean("isABannerShow", false);
         }
         if (!data[6].trim().equals("")) {
            a.prefsEditor.putBoolean("isAFullShow", Boolean.parseBoolean(data[6].trim()));
         } else {
            a.prefsEditor.putBoolean("isAFullShow", false);
         }
         if (!data[7].trim().equals("")) {
            a.prefsEditor.putBoolean("isANativeShow", Boolean.parseBoolean(data[7].trim()));
         } else {
            a.prefsEditor.putBoolean("isANativeShow", false);
         }
         if (!data[8].trim().equals("")) {
            a.prefsEditor.putBoolean("isARewardShow", Boolean.parseBoolean(data[8].trim()));
         } else {
            a.prefsEditor.putBoolean("isARewardShow", false);
         }
         if (!data[9].trim().equals("")) {
            a.prefsEditor.putString("FBanner", data[9].trim());
         } else {
            a.prefsEditor.putString("FBanner", a.getResources()
                    .getString(2131820554));
         }
         if (!data[10].trim().equals("")) {
            a.prefsEditor.putString("FFull", data[10].trim());
         } else {
            a.prefsEditor.putString("FFull", a.getResources().getString(2131820555));
         }
         if (!data[11].trim().equals("")) {
            a.prefsEditor.putString("FNative", data[11].trim());
         } else {
            a.prefsEditor.putString("FNative", a.getResources()
                    .getString(2131820556));
         }
         if (!data[12].trim().equals("")) {
            a.prefsEditor.putString("FBNativeBanner", data[12].trim());
         } else {
            a.prefsEditor.putString("FBNativeBanner", a.getResources().getString(2131820557));
         }
         if (!data[13].trim().equals("")) {
            a.prefsEditor.putBoolean("isFBannerShow", Boolean.parseBoolean(data[13].trim()));
         } else {
            a.prefsEditor.putBoolean("isFBannerShow", false);
         }
         if (!data[14].trim().equals("")) {
            a.prefsEditor.putBoolean("isFFullShow", Boolean.parseBoolean(data[14].trim()));
         } else {
            a.prefsEditor.putBoolean("isFFullShow", false);
         }
         if (!data[15].trim().equals("")) {
            a.prefsEditor.putBoolean("isFNativeShow", Boolean.parseBoolean(data[15].trim()));
         } else {
            a.prefsEditor.putBoolean("isFNativeShow", false);
         }
         if (!data[16].trim().equals("")) {
            a.prefsEditor.putBoolean("isFBNativeBannerShow", Boolean.parseBoolean(data[16].trim()));
         } else {
            a.prefsEditor.putBoolean("isFBNativeBannerShow", false);
         }
         // Placement fields use "blank" as the off value; PreviewClickListener2 reads AllFull with
         // the same "blank" default and shows no interstitial for it.
         if (!data[17].trim().equals("")) {
            a.prefsEditor.putString("BackNative", data[17].trim());
         } else {
            a.prefsEditor.putString("BackNative", "blank");
         }
         if (!data[18].trim().equals("")) {
            a.prefsEditor.putString("DeleteNatve", data[18].trim());
         } else {
            a.prefsEditor.putString("DeleteNatve", "blank");
         }
         if (!data[19].trim().equals("")) {
            a.prefsEditor.putString("ShareNative", data[19].trim());
         } else {
            a.prefsEditor.putString("ShareNative", "blank");
         }
         // "nowatch" is this key's empty-field value, distinct from the "blank" used by the
         // neighbouring placement keys.
         if (!data[20].trim().equals("")) {
            a.prefsEditor.putString("Reward", data[20].trim());
         } else {
            a.prefsEditor.putString("Reward", "nowatch");
         }
         if (!data[21].trim().equals("")) {
            a.prefsEditor.putString("EditNative", data[21].trim());
         } else {
            a.prefsEditor.putString("EditNative", "blank");
         }
         if (!data[22].trim().equals("")) {
            a.prefsEditor.putString("PreviewAds", data[22].trim());
         } else {
            a.prefsEditor.putString("PreviewAds", "blank");
         }
         if (!data[23].trim().equals("")) {
            a.prefsEditor.putBoolean("ExportAds", Boolean.parseBoolean(data[23].trim()));
         } else {
            a.prefsEditor.putBoolean("ExportAds", false);
         }
         if (!data[24].trim().equals("")) {
            a.prefsEditor.putString("ExportNative", data[24].trim());
         } else {
            a.prefsEditor.putString("ExportNative", "blank");
         }
         if (!data[25].trim().equals("")) {
            a.prefsEditor.putBoolean("isFailLoad", Boolean.parseBoolean(data[25].trim()));
         } else {
            a.prefsEditor.putBoolean("isFailLoad", false);
         }
         if (!data[26].trim().equals("")) {
            a.prefsEditor.putString("AllBanner", data[26].trim());
         } else {
            a.prefsEditor.putString("AllBanner", "blank");
         }
         // The preview delete button compares this value against "admob", "adx" and "ad-adx"; any
         // other text disables its interstitial.
         if (!data[27].trim().equals("")) {
            a.prefsEditor.putString("AllFull", data[27].trim());
         } else {
            a.prefsEditor.putString("AllFull", "blank");
         }
         if (!data[28].trim().equals("")) {
            a.prefsEditor.putString("TreadingFull", data[28].trim());
         } else {
            a.prefsEditor.putString("TreadingFull", "blank");
         }
         if (!data[29].trim().equals("")) {
            a.prefsEditor.putString("NewFull", data[29].trim());
         } else {
            a.prefsEditor.putString("NewFull", "blank");
         }
         if (!data[30].trim().equals("")) {
            a.prefsEditor.putString("SpecialFull", data[30].trim());
         } else {
            a.prefsEditor.putString("SpecialFull", "blank");
         }
         if (!data[31].trim().equals("")) {
            a.prefsEditor.putString("SuggestedFull", data[31].trim());
         } else {
            a.prefsEditor.putString("SuggestedFull", "blank");
         }
         if (!data[32].trim().equals("")) {
            a.prefsEditor.putString("AnimatedFull", data[32].trim());
         } else {
            a.prefsEditor.putString("AnimatedFull", "blank");
         }
         if (!data[33].trim().equals("")) {
            a.prefsEditor.putBoolean("ExportLegendAds", Boolean.parseBoolean(data[33].trim()));
         } else {
            a.prefsEditor.putBoolean("ExportLegendAds", false);
         }
         if (!data[34].trim().equals("")) {
            a.prefsEditor.putBoolean("mainBackFull", Boolean.parseBoolean(data[34].trim()));
         } else {
            a.prefsEditor.putBoolean("mainBackFull", false);
         }
         if (!data[35].trim().equals("")) {
            a.prefsEditor.putBoolean("isShowError", Boolean.parseBoolean(data[35].trim()));
         } else {
            a.prefsEditor.putBoolean("isShowError", false);
         }
         if (!data[36].trim().equals("")) {
            a.prefsEditor.putString("AdXFull", data[36].trim());
         } else {
            a.prefsEditor.putString("AdXFull", a.getResources().getString(2131820546));
         }
         if (!data[37].trim().equals("")) {
            a.prefsEditor.putBoolean("isShowAdxFull", Boolean.parseBoolean(data[37].trim()));
         } else {
            a.prefsEditor.putBoolean("isShowAdxFull", false);
         }
         if (!data[38].trim().equals("")) {
            a.prefsEditor.putString("MainFull", data[38].trim());
         } else {
            a.prefsEditor.putString("MainFull", "blank");
         }
         // The show flag at index 40 and the splash flag at index 48 decide below whether an
         // app-open ad is attempted.
         if (!data[39].trim().equals("")) {
            a.prefsEditor.putString("AppOpenId", data[39].trim());
         } else {
            a.prefsEditor.putString("AppOpenId", a.getResources()
                    .getString(2131820601));
         }
         if (!data[40].trim().equals("")) {
            a.prefsEditor.putBoolean("isShowAppOpen", Boolean.parseBoolean(data[40].trim()));
         } else {
            a.prefsEditor.putBoolean("isShowAppOpen", false);
         }
         if (!data[41].trim().equals("")) {
            a.prefsEditor.putString("AxBanner", data[41].trim());
         } else {
            a.prefsEditor.putString("AxBanner", a.getResources().getString(
                    2131820550));
         }
         if (!data[42].trim().equals("")) {
            a.prefsEditor.putString("AxNative", data[42].trim());
         } else {
            a.prefsEditor.putString("AxNative", a.getResources().getString(
                    2131820551));
         }
         if (!data[43].trim().equals("")) {
            a.prefsEditor.putBoolean("isAxBannerShow", Boolean.parseBoolean(data[43].trim()));
         } else {
            a.prefsEditor.putBoolean("isAxBannerShow", false);
         }
         if (!data[44].trim().equals("")) {
            a.prefsEditor.putBoolean("isAxNativeShow", Boolean.parseBoolean(data[44].trim()));
         } else {
            a.prefsEditor.putBoolean("isAxNativeShow", false);
         }
         // Like isSplash at index 0, MainNative falls back to "none" rather than the "blank" used
         // by the other placement strings.
         if (!data[45].trim().equals("")) {
            a.prefsEditor.putString("MainNative", data[45].trim());
         } else {
            a.prefsEditor.putString("MainNative", "none");
         }
         if (!data[46].trim().equals("")) {
            a.prefsEditor.putString("AAppId", data[46].trim());
         } else {
            a.prefsEditor.putString("AAppId", a.getResources().getString(2131820549));
         }
         // Unlike the boolean fields, a non-numeric value such as "two" throws
         // NumberFormatException, which skips the commit and goes to the catch's delayed launch.
         // The value also becomes the modulo divisor for the preview interstitial, where 0 would
         // throw.
         if (!data[47].trim().equals("")) {
            a.prefsEditor.putInt("ClickCount", Integer.parseInt(data[47].trim()));
         } else {
            a.prefsEditor.putInt("ClickCount", 2);
         }
         if (!data[48].trim().equals("")) {
            a.prefsEditor.putBoolean("showOpenAdsInSplash", Boolean.parseBoolean(data[48].trim()));
         } else {
            a.prefsEditor.putBoolean("showOpenAdsInSplash", false);
         }
         // MAFull and LMAFull share the AFull resource default, so an empty field makes all three
         // the same unit id.
         if (!data[49].trim().equals("")) {
            a.prefsEditor.putString("MAFull", data[49].trim());
         } else {
            a.prefsEditor.putString("MAFull", a.getResources().getString(2131820547));
         }
         if (!data[50].trim().equals("")) {
            a.prefsEditor.putString("LMAFull", data[50].trim());
         } else {
            a.prefsEditor.putString("LMAFull", a.getResources().getString(2131820547));
         }
         if (!data[51].trim().equals("")) {
            a.prefsEditor.putBoolean("is3Conecpt", Boolean.parseBoolean(data[51].trim()));
         } else {
            a.prefsEditor.putBoolean("is3Conecpt", false);
         }
         // commit writes synchronously before the ad setup below reads prefs; an exception at any
         // earlier index leaves this point unreached, so none of this response's values are
         // committed here.
         a.prefsEditor.commit();
         a.prefsEditor.apply();
         // The fallback repeats the resource default used at index 46, so an id is set even if the
         // key is missing.
         TextSplashScreenActivity.setAdMobAppId(a, a.prefs.getString("AAppId", a.getResources().getString(2131820549)));
         // Preloading runs in order: base ads first, then concept ads and their fallbacks only
         // when is3Conecpt is true, then the remaining ads.
         a.adManager.preloadAds(a.getApplicationContext());
         if (a.prefs.getBoolean("is3Conecpt", false)) {
            a.adManager.preloadConceptAds(a.getApplicationContext());
            a.adManager.preloadConceptFallbackAds(a.getApplicationContext());
         }
         a.adManager.preloadRemainingAds(a.getApplicationContext());

         ConnectivityChecker result = ConnectivityChecker.INSTANCE;

         // An app-open ad is attempted only with a network connection and with both isShowAppOpen
         // and showOpenAdsInSplash true; otherwise the usual 2500 ms delayed launch is posted.
         if (result.isNetworkAvailable(a.getApplicationContext()) && a.prefs.getBoolean("isShowAppOpen", false)
                 && a.prefs.getBoolean("showOpenAdsInSplash", false)) {
            VideoMessengerApplication result2 = VideoMessengerApplication.sharedInstance;
            // This branch posts no launchRunnable itself; instead, the adapter built with this
            // handler is passed to showAppOpenAd.
            MediaAdapter adapter = new MediaAdapter(this, 5);
            result2.getClass();
            VideoMessengerApplication.showAppOpenAd(a, adapter);
         } else {
            a.handler.postDelayed(a.launchRunnable, 2500L);
         }
      } catch (Exception e) {
         a.handler.postDelayed(a.launchRunnable, 2500L);
      }
   }
}
