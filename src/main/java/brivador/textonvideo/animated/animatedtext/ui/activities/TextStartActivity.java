/*
 * Home screen that routes to the editor, intro, main and saved-list screens and manages ads.
 * onCreate prepares storage and queues a JSON ads-config request to the same derived host the
 * splash uses. It also wires six buttons, fills ad_container according to the MainNative
 * preference, builds the exit dialog and asks for consent, initializing Mobile Ads once consent
 * allows. A back press opens CustomAdsActivity one time in three when MyAdsPrefs marks AdsShow as
 * "true"; otherwise it shows the exit dialog. showExitDialog also counts the press and fires ad
 * tasks chosen by BackNative. Counters and alternation flags live in the default
 * SharedPreferences, so they carry across launches.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import brivador.textonvideo.animated.animatedtext.R;
import network.JsonRequest;

import errors.RequestErrorListener;

import consent.ConsentParams;

import app.ads.AppConfig;

import queue.Preconditions;

import app.ads2.AdManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import brivador.textonvideo.animated.animatedtext.adss.CustomAdsActivity;
import brivador.textonvideo.animated.animatedtext.ui.legend.MainActivity;

import consentparams.ConsentParamsBuilder;

import listeners.CommitCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import app.ui.callbacks.ConsentFailureListener;
import app.ui.callbacks.StartDialogClickListener;

import base.BaseActivity;

import responses.AdsResponseListener;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class TextStartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serves both as the default for TotalCount and as the remainder that triggers ads in
     * showAdsByCount.
     */
    public static final int MIN_INDEX = 0;
    public ImageButton introButton, mainButton, textButton, mp4Button, gifButton, menuButton;
    public AdManager adManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public PopupWindow menuPopup;
    public zzj consentInformation;
    /**
     * getAndSet(true) returns the previous value, so only the first initializeAds call does the
     * work and later ones return at once.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Stays null if building the dialog in onCreate threw; showExitDialog then catches the failure
     * and closes the task.
     */
    public Dialog exitDialog;

    /**
     * Any exception from showing the dialog or running the ad logic ends in finishAndRemoveTask,
     * so a back press always leaves the screen in some way.
     */
    public final void showExitDialog() {
        try {
            exitDialog.show();
            showAdsByCount();
        } catch (Exception e) {
            finishAndRemoveTask();
        }
    }

    public final void initializeAds() {
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        // The test device list is empty, and content is capped at the PG rating.
        List<String> testDeviceIds = Arrays.asList();
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_PG)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(TextStartActivity.this);
    }

    public final void showAdsByCount() {
        // Ads fire when TotalCount is a multiple of ClickCount (default 2). With ClickCount 3 and
        // TotalCount starting at 0, presses 1, 4, 7 trigger. A stored ClickCount of 0 throws
        // ArithmeticException, which showExitDialog turns into finishing the task.
        if (prefs.getInt("TotalCount", MIN_INDEX) % prefs.getInt("ClickCount", 2) == MIN_INDEX) {
            if (prefs.getString("BackNative", "blank").equals("admob")) {
                adManager.handleInterstitialCycle(TextStartActivity.this, TextStartActivity.this);
            } else if (prefs.getString("BackNative", "blank").equals("adx")) {
                adManager.scheduleAdxInterstitial(TextStartActivity.this, TextStartActivity.this);
            } else if (prefs.getString("BackNative", "blank").equals("ad-adx")) {
                // "ad-adx" starts both interstitial paths, not one of them.
                adManager.handleInterstitialCycle(TextStartActivity.this, TextStartActivity.this);
                adManager.scheduleAdxInterstitial(TextStartActivity.this, TextStartActivity.this);
            }

            if (prefs.getString("BackNative", "blank").equals("admob")) {
                adManager.postBannerTask();
            } else if (prefs.getString("BackNative", "blank").equals("adx")) {
                adManager.postSecondTask();
            } else if (prefs.getString("BackNative", "blank").equals("ad-adx")) {
                // BackNativeAds1 flips each time this branch runs, so the banner task and the
                // second task take turns; it defaults to true, so the banner goes first.
                if (prefs.getBoolean("BackNativeAds1", true)) {
                    adManager.postBannerTask();
                    prefsEditor.putBoolean("BackNativeAds1", false);
                } else {
                    adManager.postSecondTask();
                    prefsEditor.putBoolean("BackNativeAds1", true);
                }
                prefsEditor.commit();
                prefsEditor.apply();
            }
        }
        // The count is raised on every call, whether or not ads fired, and only after the check,
        // so the first call sees 0 and shows ads.
        prefsEditor.putInt("TotalCount", prefs.getInt("TotalCount", MIN_INDEX) + 1);
        prefsEditor.commit();
        prefsEditor.apply();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The raw IDs match the findViewById calls in onCreate. 2131361943 and 2131361952 open
        // SavedListActivity with "gif" and "mp4", 2131361945 opens IntroActivity, 2131361946 opens
        // MainActivity, 2131361951 opens TextMainActivity, and 2131361948 opens the menu popup.
        switch (v.getId()) {
            case 2131361943:
                intent = new Intent(getApplicationContext(), SavedListActivity.class)
                        .putExtra("whatdata", "gif");
                startActivity(intent);
                break;
            case 2131361945:
                intent = new Intent(TextStartActivity.this, IntroActivity.class);
                startActivity(intent);
                break;
            case 2131361946:
                intent = new Intent(TextStartActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case 2131361948:
                // A new popup is built on each click. The rating row gets listener code 2 and the
                // exit row code 3, and the popup drops 250 px left and 5 px below the menu button.
                menuPopup = new PopupWindow(this);
                menuPopup.setBackgroundDrawable(new BitmapDrawable());
                View layout = getLayoutInflater().inflate(2131558653, null);
                menuPopup.setContentView(layout);
                LinearLayout ratingBtn = layout.findViewById(R.id.rating_btn);
                LinearLayout exitBtn = layout.findViewById(R.id.exit_btn);
                ratingBtn.setOnClickListener(new StartDialogClickListener(TextStartActivity.this, 2));
                exitBtn.setOnClickListener(new StartDialogClickListener(TextStartActivity.this, 3));
                menuPopup.setFocusable(true);
                menuPopup.setWindowLayoutMode(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                menuPopup.setOutsideTouchable(true);
                menuPopup.showAsDropDown(menuButton, -250, 5);
                break;
            case 2131361951:
                intent = new Intent(TextStartActivity.this, TextMainActivity.class);
                startActivity(intent);
                break;
            case 2131361952:
                intent = new Intent(getApplicationContext(), SavedListActivity.class)
                        .putExtra("whatdata", "mp4");
                startActivity(intent);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_start);
        String extStorageState = Environment.getExternalStorageState();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        adManager = new AdManager(getApplicationContext());
        // The external storage state string is passed in so AppConfig can set up storage paths
        // against it.
        AppConfig.setupStorage(getApplicationContext(), extStorageState, prefs);

        Context applicationContext = getApplicationContext();

        try {
            // Same marker stripping as the splash screen, so both screens reach the same host.
            String baseUrlHost = applicationContext.getResources().getString(2131820613)
                    .replace("encode", "")
                    .replace("X", "")
                    .replace("x", "")
                    .replace("Y", "")
                    .replace("y", "")
                    .replace("T", "");
            // The host and an editor on the MyAdsPrefs file are stored in static fields of
            // CustomAdsActivity before the request is queued.
            CustomAdsActivity.baseUrlHost = baseUrlHost;
            CustomAdsActivity.editor =
                    applicationContext.getSharedPreferences("MyAdsPrefs", MODE_PRIVATE).edit();

            String url = "http://" + CustomAdsActivity.baseUrlHost + "PhotoAppzStudio2018.json";
            JsonRequest request = new JsonRequest(
                    url,
                    new AdsResponseListener(applicationContext, 1), new RequestErrorListener(1)
            );
            // Any failure while building or queueing the request is swallowed, so the buttons and
            // ads below are still set up.
            Preconditions.getRequestQueue(applicationContext).add(request);
        } catch (Exception ignored) {
        }

        textButton = findViewById(2131361951);
        mp4Button = findViewById(2131361952);
        gifButton = findViewById(2131361943);
        menuButton = findViewById(2131361948);
        introButton = findViewById(2131361945);
        mainButton = findViewById(2131361946);
        textButton.setOnClickListener(this);
        mp4Button.setOnClickListener(this);
        gifButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        introButton.setOnClickListener(this);
        mainButton.setOnClickListener(this);

        RelativeLayout natv = findViewById(R.id.ad_container);
        // MainNative chooses the loader. "admob" and "adx" each pick one, "ad-adx" alternates
        // through MainNativeAds1 starting with admob, and any other value, including the default
        // "blank", hides the container.
        if (prefs.getString("MainNative", "blank").equals("admob")) {
            adManager.loadNativeAd(TextStartActivity.this, TextStartActivity.this, natv, false);
        } else if (prefs.getString("MainNative", "blank").equals("adx")) {
            adManager.loadAdxNativeAd(TextStartActivity.this, TextStartActivity.this, natv, false);
        } else if (prefs.getString("MainNative", "blank").equals("ad-adx")) {
            if (prefs.getBoolean("MainNativeAds1", true)) {
                adManager.loadNativeAd(TextStartActivity.this, TextStartActivity.this, natv, false);
                prefsEditor.putBoolean("MainNativeAds1", false);
            } else {
                adManager.loadAdxNativeAd(TextStartActivity.this, TextStartActivity.this, natv, false);
                prefsEditor.putBoolean("MainNativeAds1", true);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            natv.setVisibility(View.GONE);
        }

        try {
            exitDialog = new Dialog(this);
            // The native_exit frame is hidden; the exit image gets listener code 0 and the rate
            // image code 1.
            exitDialog.setContentView(2131558526);
            ImageView exitBtn = exitDialog.findViewById(R.id.exit_btn_0272);
            ImageView rateBtn = exitDialog.findViewById(R.id.rate_btn);
            FrameLayout nativeExit = exitDialog.findViewById(R.id.native_exit);
            nativeExit.setVisibility(View.GONE);
            exitBtn.setOnClickListener(new StartDialogClickListener(TextStartActivity.this, 0));
            rateBtn.setOnClickListener(new StartDialogClickListener(TextStartActivity.this, 1));
        } catch (Exception ignored) {
        }

        ConsentParamsBuilder builder = new ConsentParamsBuilder();
        builder.tagForUnderAge = false;
        ConsentParams params = new ConsentParams(builder);
        // The consent update runs asynchronously; CommitCallback and ConsentFailureListener
        // receive its outcome.
        consentInformation = zza.zza(TextStartActivity.this).zzb();
        consentInformation.requestConsentInfoUpdate(
                TextStartActivity.this,
                params,
                new CommitCallback(TextStartActivity.this),
                new ConsentFailureListener()
        );

        // Checked right after the request is sent, so it reflects consent already stored. If that
        // allows ads they start now, and the AtomicBoolean stops a later initializeAds call from
        // repeating the setup.
        if (consentInformation.canRequestAds()) {
            initializeAds();
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            SharedPreferences adsPrefs = getApplicationContext().getSharedPreferences("MyAdsPrefs", MODE_PRIVATE);
            // AdsShow is compared as the string "true"; a missing key reads as "false" and goes
            // straight to the exit dialog.
            if (adsPrefs.getString("AdsShow", "false").equals("true")) {
                Random rand = new Random();
                // nextInt(3) yields 0, 1 or 2, so only 1 (about one press in three) opens
                // CustomAdsActivity and finishes this screen; 0 and 2 show the exit dialog.
                int num = rand.nextInt(3);
                if (num == 1) {
                    Intent intent = new Intent(getApplicationContext(), CustomAdsActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showExitDialog();
                }
            } else {
                showExitDialog();
            }
        } catch (Exception e) {
            // Any failure reading preferences or starting the activity falls back to the exit
            // dialog.
            showExitDialog();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static flag is cleared when this screen is destroyed and set again in each onResume.
        com.bumptech.glide.d_2.d = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.bumptech.glide.d_2.d = true;
    }
}
