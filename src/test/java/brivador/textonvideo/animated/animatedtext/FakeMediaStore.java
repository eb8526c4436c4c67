package brivador.textonvideo.animated.animatedtext;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * Test stand-in for the platform media store (authority "media"), which Robolectric lacks: rows
 * of _id, _data and mime_type per table; selections "_data like ?" and "_data=?"; a row's file is opened by
 * its uri; a delete request answers with a PendingIntent and remembers its uris until the user allows it.
 */
public class FakeMediaStore extends ContentProvider {
  public static final Map<Long, String[]> rows = new LinkedHashMap<>();
  public static final List<Uri> deleteRequest = new ArrayList<>();
  private static long nextId = 1;

  public static void install() {
    rows.clear();
    deleteRequest.clear();
    Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
  }

  /** Adds a row for a file of a table (e.g. MediaStore.Video.Media.EXTERNAL_CONTENT_URI). */
  public static Uri add(Uri table, String path) {
    long id = nextId++;
    rows.put(id, new String[] {table.toString(), path});
    return ContentUris.withAppendedId(table, id);
  }

  /** The media scanner: a scanned file gets a row in the video or image table, unless it has one (then null). */
  public static Uri scan(String path) {
    if (rows.values().stream().anyMatch(r -> r[1].equals(path))) return null;
    return add(path.endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
  }

  /** The user allows the delete request: its rows and their files go. */
  public static void allowDelete() {
    for (Uri uri : deleteRequest) {
      String[] row = rows.remove(ContentUris.parseId(uri));
      if (row != null) new File(row[1]).delete();
    }
    deleteRequest.clear();
  }

  @Override public boolean onCreate() { return true; }

  @Override public Uri insert(Uri uri, ContentValues values) {
    return add(uri, values.getAsString("_data"));
  }

  private List<Long> match(Uri uri, String selection, String[] args) {
    List<Long> ids = new ArrayList<>();
    String last = uri.getLastPathSegment();
    boolean byId = last != null && last.matches("\\d+");
    String table = byId ? uri.toString().substring(0, uri.toString().lastIndexOf('/')) : uri.toString();
    for (Map.Entry<Long, String[]> e : rows.entrySet()) {
      String[] row = e.getValue();
      if (byId && e.getKey() != Long.parseLong(last)) continue;
      if (!table.endsWith("/external") && !row[0].equals(table)) continue;
      if (selection != null && selection.contains("like")) {
        if (!row[1].contains(args[0].replace("%", ""))) continue;
      } else if (selection != null && !row[1].equals(args[0])) continue;
      ids.add(e.getKey());
    }
    return ids;
  }

  @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
    String[] cols = projection != null ? projection : new String[] {"_id", "_data"};
    MatrixCursor c = new MatrixCursor(cols);
    for (long id : match(uri, selection, args)) {
      Object[] values = new Object[cols.length];
      for (int i = 0; i < cols.length; i++) values[i] = cols[i].equals("_id") ? (Object) id : rows.get(id)[1];
      c.addRow(values);
    }
    return c;
  }

  @Override public int delete(Uri uri, String selection, String[] args) {
    List<Long> ids = match(uri, selection, args);
    for (long id : ids) rows.remove(id);
    return ids.size();
  }

  @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

  @Override public String getType(Uri uri) { return null; }

  /** A row's file, as a gallery app's content Uri opens it. */
  @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    return ParcelFileDescriptor.open(new File(rows.get(ContentUris.parseId(uri))[1]), ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override public Bundle call(String method, String arg, Bundle extras) {
    if (method.equals("create_delete_request")) {
      ClipData uris = extras.getParcelable("clip_data");
      deleteRequest.clear();
      for (int i = 0; i < uris.getItemCount(); i++) deleteRequest.add(uris.getItemAt(i).getUri());
    }
    Bundle result = new Bundle();
    result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0,
        new Intent(method), PendingIntent.FLAG_IMMUTABLE));
    return result;
  }
}
