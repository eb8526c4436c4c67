/*
 * Shows one GIF file passed in the "path" extra and offers back, share and delete. The "show"
 * extra hides the delete button when false; when true, an ad is requested as the screen opens.
 * Delete removes the file from disk and then its MediaStore row, sets RESULT_OK and goes back,
 * which lets the caller drop the item from its list. Share sends the file through a chooser, using
 * a URI from getShareUri.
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
import android.widget.ImageView;

import brivador.textonvideo.animated.animatedtext.AdsHelper;
import brivador.textonvideo.animated.animatedtext.R;

import com.a.a.k;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

public class TextShowGifActivity extends AppCompatActivity implements View.OnClickListener {
	ImageButton backButton;
	boolean showDelete;
	ImageButton deleteButton, shareButton;
	File gifFile;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed, so the activity is already finishing when the ad call is
		// made.
		AdsHelper.showPendingAd();
	}

	@Override
	public void onClick(View v) {
		Intent shareIntent;
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.btn_delete:
			// If the file is already gone, the click does nothing, and no result is set.
			if (gifFile.exists()) {
				gifFile.delete();
				deleteFromMediaStore(getContentResolver(), gifFile);
				// The result is set before onBackPressed finishes the activity, so the caller
				// receives RESULT_OK.
				setResult(RESULT_OK);
				onBackPressed();
			}
			break;
		case R.id.btn_share:
			String fpath = getResources().getString(R.string.app_name);

			shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, fpath);
			// May be null if getShareUri caught an exception, in which case the share intent
			// carries no usable stream.
			Uri uri = getShareUri(getPackageName(), gifFile);
			shareIntent.setType("image/gif");
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(shareIntent, "Share Image"));
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_gif);
		String path = getIntent().getExtras().getString("path");
		showDelete = getIntent().getExtras().getBoolean("show");
		gifFile = new File(path);
		AdView adView = (AdView) findViewById(R.id.adView);
		AdsHelper.loadBanner(adView);
		ImageView imageView = (ImageView) findViewById(R.id.imageView1);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		deleteButton = (ImageButton) findViewById(R.id.btn_delete);
		shareButton = (ImageButton) findViewById(R.id.btn_share);
		if (!showDelete) {
			deleteButton.setVisibility(View.GONE);
		} else {
			AdsHelper.showAd(this);
		}

		backButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		com.a.a.h.b.d imageTarget = new com.a.a.h.b.d(imageView);
		k.a(this).a(path).a(imageTarget);

	}

	public Uri getShareUri(String packageName, File gifFile) {
		Uri uri = null;
		try {
			if (Build.VERSION.SDK_INT >= 24) {
				uri = FileProvider.getUriForFile(this,
						packageName + ".provider", gifFile);
			} else {
				uri = Uri.fromFile(gifFile);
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
				// MediaStore's DATA column is matched as exact text, so the canonical path, with
				// symbolic links and ".." resolved, is tried first; if that fails with
				// IOException, the absolute path is used.
				canonicalPath = file.getCanonicalPath();
			} catch (final IOException e) {
				canonicalPath = file.getAbsolutePath();
			}
			final Uri uri = MediaStore.Files.getContentUri("external");
			final int result = contentResolver.delete(uri,
					MediaStore.MediaColumns.DATA + "=?",
					new String[] { canonicalPath });
			// Nothing matched the canonical path, so the delete is retried with the absolute path,
			// but only when the two strings differ, for example when the path goes through a
			// symbolic link.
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
