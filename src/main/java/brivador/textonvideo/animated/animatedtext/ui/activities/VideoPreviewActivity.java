/*
 * Plays the video named by the "path" intent extra. It wires back, share, edit, three app-specific
 * share buttons and delete to PreviewClickListener2, using indices 0 to 6. Paths that do not
 * contain "content:" are resolved to MediaStore video URIs through getMediaUri; if that fails,
 * finish() is called. The "DeleteNatve" preference picks which native ad fills the ad slot. When
 * request 101 returns RESULT_OK, the result is passed back to the caller and this screen closes.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import app.ads2.AdManager;

import app.ui.callbacks.PlayerPreparedListener;
import app.ui.callbacks.PreviewClickListener2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import brivador.textonvideo.animated.animatedtext.R;

import base.BaseActivity;

import java.io.File;

public class VideoPreviewActivity extends BaseActivity {

    public VideoView videoView;
    /**
     * Content URI of the video being shown. It stays null when the path cannot be parsed or
     * resolved, and playback is then skipped.
     */
    public Uri videoUri = null;
    public ImageView backButton,shareButton;
    public ImageView facebookButton,instagramButton,whatsappButton,deleteButton;
    public AdManager adManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        adManager = new AdManager(getApplicationContext());

        RelativeLayout adLayout = (RelativeLayout)findViewById(R.id.adLayout);

        // "DeleteNatve" selects the native-ad loader, and any unrecognised value hides the slot.
        // "ad-adx" alternates loaders using the "DeleteNatveAds" toggle. That toggle defaults to
        // true, so loadNativeAd runs first.
        if (prefs.getString("DeleteNatve","blank").equals("admob")) {
            adManager.loadNativeAd(this,this,adLayout,true);

        }
        else if (prefs.getString("DeleteNatve","blank").equals("adx")) {
            adManager.loadAdxNativeAd(this,this,adLayout,true);
        }
        else if (prefs.getString("DeleteNatve","blank").equals("ad-adx")) {
            if (prefs.getBoolean("DeleteNatveAds", true)) {
                adManager.loadNativeAd(this,this,adLayout,true);
                prefsEditor.putBoolean("DeleteNatveAds",false);
            }
            else {
                adManager.loadAdxNativeAd(this,this,adLayout,true);
                prefsEditor.putBoolean("DeleteNatveAds", true);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
        else
            adLayout.setVisibility(View.GONE);





        backButton = (ImageView)findViewById(R.id.videoBackButton);
        shareButton = (ImageView)findViewById(R.id.videoShareButton);
        try {
            // The extra is first parsed directly. If it does not contain "content:", it is treated
            // as a file path and looked up in MediaStore. A missing extra throws inside the try
            // and leads to finish().
            videoUri = Uri.parse(getIntent().getStringExtra("path"));
            if (!getIntent().getStringExtra("path").contains("content:")) {
                videoUri = getMediaUri(getApplicationContext(), new File(getIntent().getStringExtra("path")));
            }
            if (videoUri == null)
                finish();
        }
        catch (Exception e)
        {
            // finish() does not end onCreate, so the views below are still set up. That is why the
            // playback block checks videoUri for null again.
            finish();
        }
        videoView = (VideoView)findViewById(R.id.videoView);
        facebookButton = (ImageView)findViewById(R.id.facebookButton);
        instagramButton = (ImageView)findViewById(R.id.instagramButton);
        whatsappButton = (ImageView)findViewById(R.id.whatsappButton);
        deleteButton = (ImageView)findViewById(R.id.videoDeleteButton);


        backButton.setOnClickListener(new PreviewClickListener2(this,0));

        shareButton.setOnClickListener(new PreviewClickListener2(this,1));

        findViewById(R.id.editButton).setOnClickListener(new PreviewClickListener2(this,2));

        facebookButton.setOnClickListener(new PreviewClickListener2(this,3));

        instagramButton.setOnClickListener(new PreviewClickListener2(this,4));

        whatsappButton.setOnClickListener(new PreviewClickListener2(this,5));

        deleteButton.setOnClickListener(new PreviewClickListener2(this,6));


        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        try {
            // With no URI the video view is hidden, but the prepared listener is still attached
            // below.
            if (videoUri != null) {
                videoView.setMediaController(mediaController);
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoURI(videoUri);
                videoView.requestFocus();
                videoView.start();
            } else {
                videoView.setVisibility(View.GONE);
            }
            videoView.setOnPreparedListener(new PlayerPreparedListener(1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is handled. It returns RESULT_OK to this activity's
        // own caller and closes it.
        if (requestCode == 101 && resultCode==RESULT_OK)
        {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public void shareToApp(String packageName, String appName)
    {
        PackageManager pm = getPackageManager();
        if(pm.getLaunchIntentForPackage(packageName) != null )
        {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage(packageName);
            shareIntent.putExtra(Intent.EXTRA_STREAM , videoUri);
            shareIntent.setType("video/*");
            startActivity(shareIntent);
        }else{
            // Otherwise a short toast names the app that was not found.
            Toast.makeText(getApplicationContext(), appName.concat(" is Not Installed...!"),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Looks up the file's row in the Video table by its absolute path. If there is no row and the
     * file exists, it inserts one. If the file is missing, it returns null.
     */
    public static Uri getMediaUri(Context c, File imagePath2) {
        // The absolute path is the value matched against the "_data" column.
        String filePath = imagePath2.getAbsolutePath();
        String selection = "_data=? ";
        String[] parameters = new String[1];
        parameters[0] = filePath;
        Cursor cursor = c.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, selection, parameters, null);
        // Either a null cursor or an empty result leads to the insert path. The cursor is closed
        // before returning in both cases.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null)
                cursor.close();
            if (!imagePath2.exists()) {
                return null;
            }
            ContentValues values = new ContentValues();
            values.put("_data", filePath);
            return c.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        // Only the first matching row is used when several share the path. For example, id 42
        // gives EXTERNAL_CONTENT_URI with "42" appended.
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        cursor.close();
        return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);
    }
}
