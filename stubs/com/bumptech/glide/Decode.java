// Stand-in helper shared by the image-loader stand-ins (Glide, Picasso, GIF): opens a file, asset, Uri, resource or URL and decodes it with BitmapFactory.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Decode {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final ExecutorService POOL = Executors.newFixedThreadPool(2);
    /** The latest load per view, so that a recycled view shows only its newest image. */
    private static final Map<ImageView, Object> LATEST = Collections.synchronizedMap(new WeakHashMap<>());

    private Decode() {}

    /** Opens the model: File, resource id, Uri or String (path, URL, file:///android_asset/...). */
    public static InputStream open(Context context, Object model) throws IOException {
        if (model instanceof File) {
            return new FileInputStream((File) model);
        }
        if (model instanceof Integer) {
            return context.getResources().openRawResource((Integer) model);
        }
        if (model instanceof Uri) {
            Uri uri = (Uri) model;
            String scheme = uri.getScheme();
            if ("file".equals(scheme)) {
                String path = uri.getPath();
                if (path != null && path.startsWith("/android_asset/")) {
                    return context.getAssets().open(path.substring("/android_asset/".length()));
                }
                return new FileInputStream(path);
            }
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return open(context, uri.toString());
            }
            if (scheme == null) {
                return new FileInputStream(uri.toString());
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            return in;
        }
        if (model instanceof String) {
            String s = (String) model;
            if (s.startsWith("http://") || s.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(s).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(true);
                if (connection.getResponseCode() >= 400) {
                    connection.disconnect();
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + s);
                }
                return connection.getInputStream();
            }
            if (s.startsWith("file://") || s.startsWith("content://") || s.startsWith("android.resource://")) {
                return open(context, Uri.parse(s));
            }
            return new FileInputStream(s);
        }
        throw new IOException("Cannot load " + model);
    }

    /** Decodes the model (a GIF gives its first frame); null when it cannot be opened or decoded. */
    public static Bitmap bitmap(Context context, Object model) {
        if (model instanceof Bitmap) {
            return (Bitmap) model;
        }
        // Decodes the whole image at full size before any scaling, where Glide downsamples while
        // decoding; there is no memory or disk cache either, so each load reopens the source.
        try (InputStream in = open(context, model)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Scales to the given size: centre crop, or fit inside keeping the aspect ratio. */
    public static Bitmap size(Bitmap bitmap, int width, int height, boolean crop) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        float sx = (float) width / bitmap.getWidth();
        float sy = (float) height / bitmap.getHeight();
        if (crop) {
            float scale = Math.max(sx, sy);
            int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
            return Bitmap.createBitmap(scaled, (w - Math.min(w, width)) / 2, (h - Math.min(h, height)) / 2,
                    Math.min(w, width), Math.min(h, height));
        }
        float scale = Math.min(sx, sy);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Shows the placeholder, decodes on a pool thread, then sets the bitmap (or the error
     * drawable) on the main thread.
     */
    public static void into(final ImageView view, final Object model, int placeholder, final int error,
                            final int width, final int height, final boolean crop) {
        if (view == null) {
            return;
        }
        final Context context = view.getContext();
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        final Object token = new Object();
        LATEST.put(view, token);
        POOL.execute(() -> {
            final Bitmap bitmap = size(bitmap(context, model), width, height, crop);
            MAIN.post(() -> {
                // An older load for a recycled view still decodes to the end and is only dropped
                // here, whereas Glide cancels the earlier request for that view.
                if (LATEST.get(view) != token) {
                    return;
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else if (error != 0) {
                    view.setImageResource(error);
                }
            });
        });
    }
}
