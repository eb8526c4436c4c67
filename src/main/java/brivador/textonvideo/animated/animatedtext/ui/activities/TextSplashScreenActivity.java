/*
 * Home and loading screen. It shows the splash layout and builds a host name from a string
 * resource. For each signing certificate it stores a BASE_URL preference built from a value
 * returned by GAnaylticTraker. If the network is up, it posts the package name to a PHP script on
 * that host and lets SplashConfigHandler handle the reply. Offline, it posts launchRunnable on the
 * handler after 2.5 seconds instead, and a back press removes that pending runnable before
 * finishing.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import brivador.textonvideo.animated.animatedtext.R;
import app.ads2.AdManager;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.activity.d_2;

import com.api.tracker.GAnaylticTraker;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import app.ads2.ConnectivityChecker;
import app.ui.callbacks.SplashConfigHandler;

import base.BaseActivity;

import app.async.PathUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TextSplashScreenActivity extends BaseActivity {
    /**
     * Host text left after removing marker substrings from the resource string; it is used both in
     * BASE_URL and in the config POST URL.
     */
    public String baseUrlHost;
    public AdManager adManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Created while the activity is built on the main thread, so it posts to the main looper. It
     * is kept in a field so onBackPressed can remove the same launchRunnable instance it
     * scheduled.
     */
    public final Handler handler = new Handler();
    public final d_2 launchRunnable = new d_2(this, 27);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_splash_screen);
        
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        adManager = new AdManager(getApplicationContext());
        
        // Each replace removes every occurrence, in this order, so order matters: "enXcode" loses
        // its X only after the "encode" pass, and "encode" then stays in the result.
        baseUrlHost = getString(2131820613)
                .replace("encode", "")
                .replace("X", "")
                .replace("x", "")
                .replace("Y", "")
                .replace("y", "")
                .replace("T", "");

        // Build BASE_URL from each signing certificate
        try {
            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Every certificate writes the same BASE_URL key, so with several signers only the
            // last one's value is kept.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // The value handed to the tracker is the decimal text of Signature.hashCode(), not
                // the digest computed just above.
                String signatureHash = "" + signature.hashCode();
                GAnaylticTraker tracker = new GAnaylticTraker();
                String endpoint = tracker.gmacAnaylticTracker(TextSplashScreenActivity.this, signatureHash);
                prefsEditor.putString("BASE_URL", "http://" + baseUrlHost + endpoint + "/");
                prefsEditor.apply();
                prefsEditor.apply();
                // commit writes synchronously, so BASE_URL is on disk before onCreate goes on to
                // the network check.
                prefsEditor.commit();
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // Handle exceptions silently
        }

        // Connectivity Check
        ConnectivityChecker checker = ConnectivityChecker.INSTANCE;
        // In the online branch this method schedules no delayed launch; what happens next is left
        // to SplashConfigHandler.
        if (checker.isNetworkAvailable(getApplicationContext())) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("PName", getPackageName());
            
            String url = PathUtils.appendToString(new StringBuilder(), baseUrlHost, "PhotoAppzStudio.php");
            // The request URL is the host plus the script name, prefixed with the http scheme; the
            // only form field is PName, the package name.
            client.post(PathUtils.concat("http://", url), params, new SplashConfigHandler(TextSplashScreenActivity.this));
            
        } else {
            // Offline path: launchRunnable runs 2500 ms later on the main thread unless
            // onBackPressed removes it first.
            handler.postDelayed(launchRunnable, 2500);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Removing the callback keeps the delayed runnable from firing after finish();
            // removing a runnable that is not queued does nothing.
            handler.removeCallbacks(launchRunnable);
        } catch (Exception ignored) {
        }
        finish();
    }

    /**
     * Reads the metadata bundle of a freshly fetched ApplicationInfo, writes appId under the ads
     * application ID key and logs the value read back. Any exception, including a missing metaData
     * bundle, is swallowed.
     */
    public static void setAdMobAppId(TextSplashScreenActivity activity, String appId) {
        try {
            ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            String value = ai.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", appId);
            value = ai.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            Log.d("AppId", "ReNamed Found: " + value);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static flag is set to true when this screen is destroyed and cleared again in
        // onStart.
        com.bumptech.glide.d_2.d = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        com.bumptech.glide.d_2.d = false;
    }
}
