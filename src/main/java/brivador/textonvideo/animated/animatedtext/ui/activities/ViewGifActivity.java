/*
 * Shows the GIF named by the "path" intent extra, with back, share and optional delete buttons
 * handled in onClick. Paths that do not contain "content:" are mapped to MediaStore image URIs by
 * getMediaUri; when the file exists but has no row, one is inserted. The image loads through
 * ImageRequest from the file resolved from fileUri. A banner is chosen through the "DeleteNatve"
 * preference. Delete opens a UiHelper dialog whose buttons use DeleteGifClickListener, and
 * RESULT_OK from request 101 is passed back to the caller.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import app.ads2.AdManager;

import app.media2.UiHelper;

import app.ui.callbacks.DeleteGifClickListener;
import app.ui.callbacks.DialogDismissListener;

import image.loader.ImageRequest;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import brivador.textonvideo.animated.animatedtext.R;

import com.meltatia.androidbridge.utils.FileUtils;

import base.BaseActivity;

import java.io.File;

public class ViewGifActivity extends BaseActivity implements View.OnClickListener {
    public ImageButton backButton,deleteButton,shareButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * URI shared by the share intent and the image loader. It is null when resolution fails.
     */
    public Uri fileUri;
    public AdManager adManager;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_preview);



        // The intent must carry extras, since getExtras() is not guarded. A missing "path" makes
        // Uri.parse throw inside the try below, which leads to finish().
        String fileName = getIntent().getExtras().getString("path");
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        adManager = new AdManager(getApplicationContext());
        try {
            fileUri = Uri.parse(fileName);
            if (!fileName.contains("content:")) {
                fileUri = getMediaUri(getApplicationContext(), new File(fileName));
            }
            if (fileUri == null)
                finish();
        }
        catch (Exception e)
        {
            finish();
        }

        ImageView testImageView = (ImageView)findViewById(R.id.gifnimationsIndicatorBottom);
        backButton = (ImageButton)findViewById(R.id.backButton);
        deleteButton = (ImageButton)findViewById(R.id.deleteButton);
        shareButton = (ImageButton)findViewById(R.id.shareButton);
        // The delete button is shown only when the "showdel" extra is true. It is hidden by
        // default.
        if (getIntent().getExtras().getBoolean("showdel",false) == true)
            deleteButton.setVisibility(View.VISIBLE);
        else
            deleteButton.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        try {
            // Loads the image from the file behind fileUri. Any failure here, including a null
            // fileUri, closes the activity.
            final ImageRequest request = ImageRequest.of(testImageView);
            request.setSourceFile(FileUtils.getFileFromUri(this, fileUri));
            request.submit();
        }catch (Exception e)
        {
            finish();
        }
        final RelativeLayout adLayout = (RelativeLayout)findViewById(R.id.adLayout);

        // Uses the same "DeleteNatve" choice as the video screen but shows a banner instead of a
        // native ad. Its alternation toggle, "DeleteNatve2", is separate from "DeleteNatveAds", so
        // the two screens alternate independently.
        if (prefs.getString("DeleteNatve","blank").equals("admob")) {
            adManager.loadBanner(getApplicationContext(),adLayout,false);
        }
        else if (prefs.getString("DeleteNatve","blank").equals("adx")) {
            adManager.loadAdxBanner(getApplicationContext(),adLayout,false);
        }
        else if (prefs.getString("DeleteNatve","blank").equals("ad-adx")) {
            if (prefs.getBoolean("DeleteNatve2", true)) {
                adManager.loadBanner(getApplicationContext(),adLayout,false);
                prefsEditor.putBoolean("DeleteNatve2",false);
            }
            else {
                adManager.loadAdxBanner(getApplicationContext(),adLayout,false);
                prefsEditor.putBoolean("DeleteNatve2", true);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
        else
            adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    public static Uri getMediaUri(Context c, File imagePath2) {
        String filePath = imagePath2.getAbsolutePath();
        // Matches the image table's DATA column against the absolute path, the same approach the
        // video lookup uses for the Video table.
        String selection = MediaStore.Images.ImageColumns.DATA +"=? ";
        String[] parameters = new String[1];
        parameters[0] = filePath;
        Cursor cursor = c.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{ MediaStore.Images.ImageColumns._ID},selection,parameters, null );
        // The first matching row wins. For example, id 7 gives the Images EXTERNAL_CONTENT_URI
        // with "7" appended.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));

            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id+"");
        } else if (imagePath2.exists()) {
            if (cursor != null) cursor.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);

            return c.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            // The file is missing, so no URI is returned. The caller then finishes the activity.
            if (cursor != null) cursor.close();
            return null;
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; all three buttons share this listener.
        switch (v.getId())
        {
            case R.id.backButton:
                // Goes straight to the superclass back handling.
                super.onBackPressed();
                break;
            case R.id.shareButton:
                String popText = getResources().getString(R.string.app_name);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, popText);
                // The text gives the app name and a store listing address built from this package
                // name. The GIF itself goes in EXTRA_STREAM as fileUri.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Make Animated Gif Using Animated Text " +getString(R.string.app_name) + " App: " +"  https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType("image/gif");
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // A chooser is always shown rather than targeting one app.
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
                break;
            case R.id.deleteButton:
                UiHelper dialogHelper2 = new UiHelper(this, 9);
                dialogHelper2.setLayoutId(2);
                dialogHelper2.setTitle(getResources().getString(R.string.dialog_title_delete_file));
                dialogHelper2.setMessage(getResources().getString(R.string.dialog_message_delete_file));
                // DELETE passes index 1 to DeleteGifClickListener, and NOT NOW passes index 0.
                dialogHelper2.addButton("DELETE", Color.RED, new DeleteGifClickListener(this,1));
                dialogHelper2.addButton("NOT NOW", getResources().getColor(R.color.black_effective_alpha_65), new DeleteGifClickListener(this,0));
                dialogHelper2.setOnDismissListener(new DialogDismissListener());
                dialogHelper2.show2();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is handled. It returns RESULT_OK to this activity's
        // caller and closes the viewer.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

}
