/*
 * Lists saved videos or GIF images in a two-column grid. The "whatdata" extra selects the kind:
 * "mp4" means videos and any other value means images. onCreate sets the title and the back
 * button, then runs FinishTask. loadSavedItems queries MediaStore for rows whose file path
 * contains the "save_path" preference and collects their content URIs. After a result with request
 * code 101 and RESULT_OK, the list is queried again and the adapter's source is replaced.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import app.ui.adapters.MediaAdapter;

import app.screens.FinishTask;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.views.CustomTextViewMainTitle;

import base.ActivityClickListener;
import base.BaseActivity;

import java.util.ArrayList;

public class SavedListActivity extends BaseActivity {
    public ArrayList<Uri> savedUris;
    public RecyclerView recyclerView;
    public MediaAdapter savedAdapter;
    public CustomTextViewMainTitle titleView;
    /**
     * "mp4" means videos; any other value switches the title and query to images.
     */
    public String whatdata = "mp4";
    public CustomTextViewMainTitle emptyTitle;

    public static SavedListActivity instance;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savedlistactivity);

        // The intent must carry extras, or getExtras returns null and this line throws.
        whatdata = getIntent().getExtras().getString("whatdata", "mp4");

        instance = this;

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        titleView = (CustomTextViewMainTitle) findViewById(R.id.actionBarTitle);
        if (whatdata.equals("mp4")) {
            titleView.setText("Videos");
        } else {
            titleView.setText("Gifs");
        }

        emptyTitle = (CustomTextViewMainTitle) findViewById(R.id.actionBarTitle2);

        ImageView backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(new ActivityClickListener(this, 13));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // savedAdapter is not assigned in this class, so it must be set before a request-101
        // result arrives, or onActivityResult fails on it.
        new FinishTask(this, 1).execute();

    }

    /**
     * Rebuilds savedUris from scratch on each call; rows match when their DATA path contains
     * save_path anywhere, so files in subfolders of that path are included too.
     */
    public void loadSavedItems() {

        savedUris = new ArrayList<>();

        // Video.Media._ID and Images.Media._ID are both the "_id" column, so this one projection
        // serves both queries.
        String[] projection = {MediaStore.Video.Media._ID};
        Cursor cursor;
        if (whatdata.equals("mp4")) {
            // managedQuery ties the cursor's lifecycle to the activity, so it is not closed here.
            cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Video.Media.DATA + " like ? ", new String[]{"%" + prefs.getString("save_path", "") + "%"}, null);

            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);

            while (cursor.moveToNext()) {

                int id = cursor.getInt(columnIndex);
                // Appending the row id to the collection URI gives that item's content URI, e.g.
                // id 42 becomes ".../video/media/42".
                Uri contentUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Integer.toString(id));
                savedUris.add(contentUri);
            }
        } else {
            cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.DATA + " like ? ", new String[]{"%" + prefs.getString("save_path", "") + "%"}, null);

            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(columnIndex);
                Uri contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(id));
                savedUris.add(contentUri);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The old list is cleared in place before the new one is assigned; the cast requires
        // source to hold an ArrayList.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            loadSavedItems();
            emptyTitle.setVisibility(savedUris.size() == 0 ? View.VISIBLE : View.GONE);
            ((ArrayList) savedAdapter.source).clear();
            savedAdapter.source = savedUris;
            savedAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }


}
