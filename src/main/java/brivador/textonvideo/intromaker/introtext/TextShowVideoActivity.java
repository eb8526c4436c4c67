/*
 * Plays one MP4 file given in the "path" extra, with back, share and delete buttons. The "show"
 * extra hides the delete button when false. onCreate loads a banner and an interstitial, then
 * starts playback in a VideoView with a MediaController. The interstitial is shown on back and
 * again right after the share chooser opens. Delete removes the file, then its MediaStore row,
 * sets RESULT_OK and goes back, so the caller can remove the item from its list.
 */
package brivador.textonvideo.intromaker.introtext;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import brivador.textonvideo.animated.animatedtext.AdsHelper;
import brivador.textonvideo.animated.animatedtext.R;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

public class TextShowVideoActivity extends AppCompatActivity implements View.OnClickListener {
	ImageButton backButton, deleteButton, shareButton;
	boolean showDelete;
	File videoFile;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the interstitial loaded in onCreate; super.onBackPressed has already started
		// finishing the activity.
		AdsHelper.showInterstitial(getApplicationContext());
	}

	@Override
	public void onClick(View v) {
		Intent shareIntent;
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.btn_delete:
			// Nothing happens and no result is set if the file no longer exists.
			if (videoFile.exists()) {
				videoFile.delete();
				deleteFromMediaStore(getContentResolver(), videoFile);
				// The result is set before onBackPressed, so it reaches the caller when the
				// activity finishes.
				setResult(RESULT_OK);
				onBackPressed();
			}
			break;
		case R.id.btn_share:
			String fpath = getResources().getString(R.string.app_name);

			shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, fpath);
			// A null URI, returned if getShareUri caught an exception, still goes into
			// EXTRA_STREAM.
			Uri uri = getShareUri(getPackageName(), videoFile);
			shareIntent.setType("video/mp4");
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(shareIntent, "Share Image"));
			// Because onBackPressed also calls this, leaving the screen after a share reaches
			// showInterstitial twice.
			AdsHelper.showInterstitial(getApplicationContext());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_video);
		String path = getIntent().getExtras().getString("path");
		showDelete = getIntent().getExtras().getBoolean("show");
		videoFile = new File(path);
		AdView adView = (AdView) findViewById(R.id.adView);
		AdsHelper.loadBanner(adView);
		// This is loaded early so that it can be shown later from onBackPressed or after a share.
		AdsHelper.loadInterstitial(getApplicationContext());

		VideoView videoView = (VideoView) findViewById(R.id.videoView1);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		deleteButton = (ImageButton) findViewById(R.id.btn_delete);
		shareButton = (ImageButton) findViewById(R.id.btn_share);
		if (!showDelete) {
			deleteButton.setVisibility(View.GONE);
		}

		backButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		MediaController mediaController = new MediaController(this);
		// Anchoring to the VideoView places the playback controls over the video.
		mediaController.setAnchorView(videoView);
		Uri video = Uri.parse(path);
		videoView.setMediaController(mediaController);
		videoView.setVideoURI(video);
		videoView.requestFocus();
		videoView.start();

	}

	public Uri getShareUri(String packageName, File videoFile2) {
		Uri uri = null;
		try {
			if (Build.VERSION.SDK_INT >= 24) {
				uri = FileProvider.getUriForFile(this,
						packageName + ".provider", videoFile2);
			} else {
				uri = Uri.fromFile(videoFile2);
			}
		} catch (NullPointerException ne) {
		}

		return uri;
	}

	@SuppressLint("NewApi")
	public void deleteFromMediaStore(final ContentResolver contentResolver,
			final File file) {
		try {
			String canonicalPath;
			try {
				// The canonical path resolves symbolic links so that it can match the text stored
				// in MediaStore's DATA column; on IOException the absolute path is used instead.
				canonicalPath = file.getCanonicalPath();
			} catch (final IOException e) {
				canonicalPath = file.getAbsolutePath();
			}
			final Uri uri = MediaStore.Files.getContentUri("external");
			final int result = contentResolver.delete(uri,
					MediaStore.MediaColumns.DATA + "=?",
					new String[] { canonicalPath });
			// When the canonical path deleted no row, the absolute path is tried as well, but only
			// if its text differs.
			if (result == 0) {
				final String absolutePath = file.getAbsolutePath();
				if (!absolutePath.equals(canonicalPath)) {
					contentResolver.delete(uri, MediaStore.MediaColumns.DATA
							+ "=?", new String[] { absolutePath });
				}
			}
		} catch (Exception e) {
		}

	}

}
