/*
 * Shows one saved video. onCreate turns the path extra into a content URI, wires the three buttons
 * to onClick and starts playback; share sends that same URI and delete works on it. getMediaUri
 * looks plain file paths up in the media store or adds them, and the screen closes itself when no
 * URI can be had. A result for request 101 that comes back OK is passed on to the caller and also
 * closes the screen.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import app.ui.callbacks.DeleteVideoClickListener;

import brivador.textonvideo.animated.animatedtext.R;

import base.BaseActivity;

import java.io.File;

/**
 * Plays a saved legend video with back, share and (when showdel is set) delete.
 */
public class ViewLegendVideoActivity extends BaseActivity implements View.OnClickListener {
    public Uri fileUri;
    public VideoView videoView;
    public ImageButton backButton, shareButton, deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_legend_video);
        String path = getIntent().getStringExtra("path");
        // A path holding "content:" is used as is; anything else is treated as a file path. The
        // path extra must be present, since contains is called on it.
        fileUri = path.contains("content:") ? Uri.parse(path) : getMediaUri(new File(path));
        // Null comes from a missing file or a media store insert that returned null; finishing
        // here keeps the views below from being set up with nothing to play.
        if (fileUri == null) {
            finish();
            return;
        }
        videoView = (VideoView) findViewById(R.id.videoView);
        backButton = (ImageButton) findViewById(R.id.backButton);
        shareButton = (ImageButton) findViewById(R.id.shareButton);
        deleteButton = (ImageButton) findViewById(R.id.deleteButton);
        // The delete button stays hidden unless the caller sets showdel to true; GONE also frees
        // its space in the layout.
        deleteButton.setVisibility(getIntent().getBooleanExtra("showdel", false) ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        videoView.setVideoURI(fileUri);
        videoView.start();
    }

    /**
     * The media store row of a video file, added when the file has none; null for a missing file.
     */
    private Uri getMediaUri(File file) {
        // Looks the file up by its _data column; a row with id 42 gives EXTERNAL_CONTENT_URI with
        // /42 appended.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                "_data=? ", new String[]{file.getAbsolutePath()}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        }
        // The cursor is closed on both the hit and the miss path.
        if (cursor != null) {
            cursor.close();
        }
        // Only an existing file is added, so a stale path gives null and onCreate finishes.
        if (!file.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        return getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            onBackPressed();
        } else if (id == R.id.shareButton) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/mp4");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The chooser lists apps that take a video/mp4 stream, titled with the sharing string.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.sharing)));
        } else if (id == R.id.deleteButton) {
            // DeleteVideoClickListener handles both buttons, told apart by kind 1 for the positive
            // choice and 0 for the negative.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_delete_file)
                    .setMessage(R.string.dialog_message_delete_file)
                    .setPositiveButton("DELETE", new DeleteVideoClickListener(this, 1))
                    .setNegativeButton("NOT NOW", new DeleteVideoClickListener(this, 0))
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result that is not OK, leaves the screen open.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
