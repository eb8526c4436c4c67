/*
 * Previews a saved file and offers ways to share it. The path arrives in the "filePath" extra: a
 * name ending in ".mp4" plays in a VideoView with a completion listener, and anything else loads
 * into an ImageView through Glide. A banner ad is chosen from the "AllBanner" preference,
 * alternating between two loaders for "ad-adx". The back and four share icons get
 * ShareOptionClickListener instances keyed 0 to 4, and shareToApp sends the file to one named
 * package with a send intent.
 */
package brivador.textonvideo.animated.animatedtext.ui.legend;

import util.ShareUtils;

import app.ads2.AdManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import brivador.textonvideo.animated.animatedtext.R;

import com.bumptech.glide.Glide;

import legend.listeners.ReplayOnCompletionListener;
import legend.listeners.ShareOptionClickListener;

import app.ui.legacy.MultiClickListener;

public class ShareLegendActivity extends AppCompatActivity {
    public VideoView videoView;
    public String filePath;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AdManager adHelper;
    public ImageView shareButton;
    public ImageView firstShareButton;
    public ImageView secondShareButton;
    public ImageView thirdShareButton;
    public ImageView fourthShareButton;
    public ImageView backButton;
    public ImageView imageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l_legend_activity);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }

        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.prefsEditor = this.prefs.edit();

        this.adHelper = new AdManager(getApplicationContext());
        RelativeLayout bannerAd = findViewById(R.id.native_ad);

        // With the default "none" or any unrecognised value, the final branch hides the banner
        // container.
        if (this.prefs.getString("AllBanner", "none").equals("admob")) {
            this.adHelper.loadBanner(getApplicationContext(), bannerAd, false);
        } else if (this.prefs.getString("AllBanner", "none").equals("adx")) {
            this.adHelper.loadAdxBanner(getApplicationContext(), bannerAd, false);
        } else if (this.prefs.getString("AllBanner", "none").equals("ad-adx")) {
            // The flag starts true, so the first creation calls loadBanner and stores false, the
            // next calls loadAdxBanner and stores true, and so on.
            if (this.prefs.getBoolean("AllBannerAds", true)) {
                this.adHelper.loadBanner(getApplicationContext(), bannerAd, false);
                this.prefsEditor.putBoolean("AllBannerAds", false);
            } else {
                this.adHelper.loadAdxBanner(getApplicationContext(), bannerAd, false);
                this.prefsEditor.putBoolean("AllBannerAds", true);
            }
            this.prefsEditor.apply();
            this.prefsEditor.commit();
        } else {
            bannerAd.setVisibility(View.GONE);
        }

        // The extra must be present, because endsWith is called on this value below without a null
        // check.
        this.filePath = getIntent().getStringExtra("filePath");
        // Not used for the preview; it is only handed on to the share button's MultiClickListener.
        String from = getIntent().getStringExtra("from");

        this.backButton = findViewById(R.id.back_btn);
        this.shareButton = findViewById(R.id.share_btn);
        this.imageView = findViewById(R.id.preview_img);
        this.videoView = findViewById(R.id.preview_video);

        // The test is case-sensitive, so "clip.MP4" takes the image branch and goes to Glide.
        if (this.filePath.endsWith(".mp4")) {
            this.videoView.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);
            this.videoView.setVideoPath(this.filePath);
            this.videoView.start();
            // The listener gets this activity and the code 0 here, while onResume attaches one
            // with code 1.
            this.videoView.setOnCompletionListener(new ReplayOnCompletionListener(this, 0));
        } else {
            this.videoView.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);
            // The noi drawable shows until Glide finishes loading the file.
            Glide.with(this).load(this.filePath).placeholder(R.drawable.noi).into(this.imageView);
        }

        // Codes 0 to 4 tell the shared listener class which control was tapped: 0 for back, 1 to 4
        // for the four share icons.
        this.backButton.setOnClickListener(new ShareOptionClickListener(this, 0));
        // Unlike the other buttons, this one uses MultiClickListener with case 9 and the "from"
        // extra.
        this.shareButton.setOnClickListener(new MultiClickListener(9, this, from));

        this.firstShareButton = findViewById(R.id.fb_icon);
        this.secondShareButton = findViewById(R.id.insta_icon);
        this.thirdShareButton = findViewById(R.id.wa_icon);
        this.fourthShareButton = findViewById(R.id.other_icon);
        this.firstShareButton.setOnClickListener(new ShareOptionClickListener(this, 1));
        this.secondShareButton.setOnClickListener(new ShareOptionClickListener(this, 2));
        this.thirdShareButton.setOnClickListener(new ShareOptionClickListener(this, 3));
        this.fourthShareButton.setOnClickListener(new ShareOptionClickListener(this, 4));
    }


    /**
     * Because onResume also runs right after onCreate and on every return to the foreground, the
     * preview is set up again here and the video restarts from its beginning.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.filePath.endsWith(".mp4")) {
            this.videoView.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);
            this.videoView.setVideoPath(this.filePath);
            this.videoView.start();
            this.videoView.setOnCompletionListener(new ReplayOnCompletionListener(this, 1));
            return;
        }
        this.videoView.setVisibility(View.GONE);
        this.imageView.setVisibility(View.VISIBLE);
        Glide.with(this).load(this.filePath).placeholder(R.drawable.noi).into(this.imageView);
    }

    /**
     * A null launch intent is taken to mean the app is absent, and appName is used only in that
     * toast, for example "X is Not Installed...!".
     */
    public final void shareToApp(String packageName, String appName) {
        if (getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            Toast.makeText(getApplicationContext(), appName.concat(" is Not Installed...!"), Toast.LENGTH_SHORT).show();
        } else {
            // ShareUtils turns the local path into the Uri placed in EXTRA_STREAM.
            Uri uri = ShareUtils.getShareUri(this, this.filePath);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Setting the package sends the intent straight to that app with no chooser.
            sendIntent.setPackage(packageName);
            // The text always carries a store link built from this app's own package name.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Make Intro Video Using " + getString(R.string.app_name) + " App:  https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The MIME type follows the same ".mp4" suffix rule as the preview.
            if (this.filePath.endsWith(".mp4")) {
                sendIntent.setType("video/*");
            } else {
                sendIntent.setType("image/*");
            }
            startActivity(sendIntent);
        }
    }

    /**
     * Back simply finishes this activity.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

}
