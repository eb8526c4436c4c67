// Stand-in for Matisse's picker screen (obfuscated members: b the album collection, p the album dropdown, f shows an album).
package com.zhihu.matisse.ui;

import android.app.Activity;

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
}
