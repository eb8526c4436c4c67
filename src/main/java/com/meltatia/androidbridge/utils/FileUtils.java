package com.meltatia.androidbridge.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the bridge: media Uri to file, extension stripping, recursive delete and the
 * .nomedia marker.
 */
public class FileUtils {

    /**
     * A content: Uri is resolved through its "_data" column; any other Uri or plain path is taken
     * as a file path.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    return new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            throw new IllegalArgumentException("No file for " + uri);
        }
        return new File(uri.getPath() != null ? uri.getPath() : uri.toString());
    }

    public static String filenameWithoutExtension(String fileName, String extension) {
        return fileName.endsWith(extension) ? fileName.substring(0, fileName.length() - extension.length()) : fileName;
    }

    /**
     * Deletes the children of dir, and dir itself unless keepRoot is set.
     */
    public static void deleteRecursive(File dir, boolean keepRoot) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child, false);
            }
        }
        if (!keepRoot) {
            dir.delete();
        }
    }

    public static void createNoMediaFile(String dirPath) {
        File dir = new File(dirPath);
        dir.mkdirs();
        try {
            new File(dir, ".nomedia").createNewFile();
        } catch (IOException ignored) {
        }
    }
}
