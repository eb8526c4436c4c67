// Stand-in for Matisse's picker screen (obfuscated members: b the album collection, p the album dropdown, f shows an album): lists the device's images; a tap answers its content Uri under "extra_result_selection".
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists external images by file name in a plain ListView and returns the one tapped as a single
 * content Uri, where Matisse shows a thumbnail grid by album and can allow choosing several.
 */
public class MatisseActivity extends Activity {
    /** The album collection; selectedIndex is the chosen album. */
    public static class AlbumCollection {
        public int selectedIndex;
    }

    public final AlbumCollection b = new AlbumCollection();
    public final albums.AlbumDropdown p = new albums.AlbumDropdown();
    public albummodel.AlbumEntry shownAlbum;

    public void f(albummodel.AlbumEntry album) {
        shownAlbum = album;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                names.add(new File(cursor.getString(1)).getName());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Uri> picked = new ArrayList<>();
            picked.add(uris.get(position));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
            finish();
        });
        setContentView(list);
    }
}
