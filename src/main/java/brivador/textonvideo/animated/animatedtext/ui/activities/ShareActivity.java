/*
 * Plays the video named by the "filePath" extra and offers buttons that send it to specific apps.
 * onCreate shows a banner chosen from the "ShareNative" preference. It gives one
 * ShareClickListener to the back button and one to each of the five share buttons, each with its
 * own integer, and starts playback when filePath is non-empty. shareToApp sends the file with
 * ACTION_SEND to one package, or shows a toast if that package has no launch intent.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import app.ads.AppConfig;

import app.ads2.AdManager;

import app.ui.callbacks.PlayerPreparedListener;
import app.ui.callbacks.ShareClickListener;

import base.BaseActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import brivador.textonvideo.animated.animatedtext.R;

public class ShareActivity extends BaseActivity {

    public ImageView backButton, shareButton1, shareButton2, shareButton3, shareButton4, shareButton5;
    /**
     * Replaced by the "filePath" extra in onCreate; if the extra is missing it becomes null, and
     * filePath.equals throws inside the try. The exception is printed and no prepared listener is
     * set.
     */
    public String filePath = "";
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public VideoView videoView;
    public AdManager admobads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_share);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        admobads = new AdManager(getApplicationContext());

        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_view_container);

        if (prefs.getString("ShareNative", "blank").equals("admob")) {
            admobads.showAdmobAd(this, this, adLayout, false);
        } else if (prefs.getString("ShareNative", "blank").equals("adx")) {
            admobads.showAdxAd(this, this, adLayout, false);
        } else if (prefs.getString("ShareNative", "blank").equals("ad-adx")) {

            // With "ad-adx", the "ShareNative1" flag alternates Admob and Adx between visits.
            if (prefs.getBoolean("ShareNative1", true)) {
                admobads.showAdmobAd(this, this, adLayout, false);
                prefsEditor.putBoolean("ShareNative1", false);
            } else {
                admobads.showAdxAd(this, this, adLayout, false);
                prefsEditor.putBoolean("ShareNative1", true);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            adLayout.setVisibility(View.GONE);
        }

        backButton = (ImageView) findViewById(R.id.backButton);

        shareButton1 = (ImageView) findViewById(R.id.shareButton1);
        shareButton2 = (ImageView) findViewById(R.id.shareButton2);
        shareButton3 = (ImageView) findViewById(R.id.shareButton3);
        shareButton4 = (ImageView) findViewById(R.id.shareButton4);
        shareButton5 = (ImageView) findViewById(R.id.shareButton5);

        backButton.setOnClickListener(new ShareClickListener(this, 0));
        shareButton1.setOnClickListener(new ShareClickListener(this, 1));
        shareButton2.setOnClickListener(new ShareClickListener(this, 2));
        shareButton3.setOnClickListener(new ShareClickListener(this, 3));
        shareButton4.setOnClickListener(new ShareClickListener(this, 4));
        shareButton5.setOnClickListener(new ShareClickListener(this, 5));

        filePath = getIntent().getStringExtra("filePath");

        videoView = (VideoView) findViewById(R.id.videoView);

        try {
            if (!filePath.equals("")) {
                Uri video_uri = Uri.parse(filePath);
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoURI(video_uri);
                videoView.requestFocus();
                videoView.start();
            } else {
                videoView.setVisibility(View.GONE);
            }

            // Playback is prepared asynchronously, so setting the listener after start still
            // catches the prepared event.
            videoView.setOnPreparedListener(new PlayerPreparedListener(0));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void shareToApp(String packageName, String appName) {
        PackageManager pm = getPackageManager();
        Intent appViewIntent = pm.getLaunchIntentForPackage(packageName);

        if (appViewIntent != null) {
            Uri videoUri = AppConfig.getFileUri(getApplicationContext(), filePath);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setPackage(packageName);
            sendIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            sendIntent.setType("video/*");
            startActivity(sendIntent);
        } else
            Toast.makeText(getApplicationContext(), appName.concat(" is Not Installed...!"), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }


}
