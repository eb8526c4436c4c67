// Stand-in for Matisse's Album model (renamed): read from the albums cursor.
package albummodel;

import android.database.Cursor;

public class AlbumEntry {
    public String id;
    public String name;
    public long count;

    /**
     * Count stays 0 here, while Matisse's Album.valueOf reads it from the cursor.
     */
    public static AlbumEntry fromCursor(Cursor cursor) {
        AlbumEntry album = new AlbumEntry();
        int idColumn = cursor.getColumnIndex("bucket_id");
        int nameColumn = cursor.getColumnIndex("bucket_display_name");
        album.id = idColumn >= 0 ? cursor.getString(idColumn) : null;
        album.name = nameColumn >= 0 ? cursor.getString(nameColumn) : null;
        return album;
    }

    public void prepare() {
    }
}
