/*
 * Lists the app's own media files and shows them in a grid titled by type. onCreate reads the
 * "extention" extra ("gif" or "mp4"), sets the title, shows a banner and starts a LoadMediaTask on
 * a background executor. loadMediaFiles scans a directory named after the app_name string at the
 * external storage root and keeps the paths whose text contains the matching extension. When a
 * screen launched with request code 111 or 112 returns RESULT_OK, the item at selectedPosition is
 * removed from the adapter, so selectedPosition must be set before that launch.
 */
package brivador.textonvideo.intromaker.introtext;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brivador.textonvideo.animated.animatedtext.AdsHelper;
import brivador.textonvideo.animated.animatedtext.R;

import java.io.File;
import java.util.ArrayList;

public class TextMyImageActivity extends AppCompatActivity {

	TextView titleView;
	GridView galleryGrid;
	GalleryAdapter adapter;
	String extension;
	/**
	 * Static, so every instance shares it, and each loadMediaFiles call replaces it with the
	 * latest directory listing.
	 */
	static File[] galleryFiles;
	/**
	 * loadMediaFiles only appends here, so a second scan of the same directory adds every matching
	 * path again.
	 */
	ArrayList<String> mediaPaths = new ArrayList<String>();
	/**
	 * -1 means nothing is selected; onActivityResult acts only on other values and resets to -1
	 * after a removal.
	 */
	int selectedPosition = -1;

	public TextMyImageActivity() {
		mediaPaths.clear();
	}

	public void loadMediaFiles() {

		String fpath = getResources().getString(R.string.app_name);
		File rootFile = new File(Environment.getExternalStorageDirectory(),
				fpath);

		if (rootFile.isDirectory()) {
			galleryFiles = rootFile.listFiles();
			for (File myfile : galleryFiles) {
				if (extension.equals("gif")) {
					// The test is a substring match on the whole absolute path, so "clip.gif.bak"
					// counts as a GIF too.
					if (myfile.getAbsoluteFile().toString().contains(".gif")) {
						mediaPaths.add(myfile.getAbsolutePath());
					}
				} else {
					if (extension.equals("mp4")) {
						if (myfile.getAbsoluteFile().toString().contains(".mp4")) {
							mediaPaths.add(myfile.getAbsolutePath());
						}
					}
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (selectedPosition != -1) {
				// Codes 111 and 112 do the same removal; any other code leaves the selection in
				// place.
				switch (requestCode) {
				case 111:
					adapter.removeItem(selectedPosition);
					selectedPosition = -1;
					break;
				case 112:
					adapter.removeItem(selectedPosition);
					selectedPosition = -1;
					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_image);

		extension = getIntent().getExtras().getString("extention");

		titleView = (TextView) findViewById(R.id.textView1);
		if (extension.equals("gif")) {
			titleView.setText("Gif Gallery");
		} else {
			if (extension.equals("mp4")) {
				titleView.setText("Video Gallery");
			}
		}

		RelativeLayout tmpRelativeLayout = (RelativeLayout) findViewById(R.id.tmpalay);
		AdsHelper.showBanner(getApplicationContext(), tmpRelativeLayout,
		    false);

		galleryGrid = (GridView) findViewById(R.id.gallryGridView);

		ImageView backButton = (ImageView) findViewById(R.id.gridbackimageView1);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// On API 11 and up the task runs on the shared thread pool, so it does not wait behind
		// other AsyncTasks on the serial executor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			@SuppressWarnings("unchecked")
			// Create and execute AsyncTask object for running task in
			// background with update to main thread
			LoadMediaTask mMediaTask = new LoadMediaTask(TextMyImageActivity.this);
			mMediaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			LoadMediaTask thumbsTask = new LoadMediaTask(TextMyImageActivity.this);
			thumbsTask.execute();

		}
	}
}
