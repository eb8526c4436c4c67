// Stand-in for an obfuscated merged static-helper class (checkNotNull, file and dimension helpers, palette storage, app flags).
package com.bumptech.glide;

import android.content.Context;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class d_2 {

    /** The filter presets of the open editor (set by the editor, cleared when it closes). */
    public static List c;

    /** True while the start screen is resumed or after the splash is gone (app-open ads may show). */
    public static boolean d;

    /** False while a full-screen ad is showing. */
    public static boolean e = true;

    private static final String PALETTES_KEY = "palettes";

    private d_2() {
    }

    /** Returns {@code o}; throws NullPointerException with {@code message} when it is null. */
    public static <T> T e(T o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
        return o;
    }

    /** Whether tracing is on. */
    public static boolean R() {
        return Trace.isEnabled();
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void m(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                m(child);
            }
        }
        file.delete();
    }

    /** The folder at {@code path}, made first if it is missing. */
    public static File y(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** {@code dp} in pixels. */
    public static int h(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int h(int dp, Context context) {
        return h((float) dp, context);
    }

    /** X of point (x, y) rotated by {@code degrees} around (cx, cy). */
    public static float H(float degrees, float x, float y, float cx, float cy) {
        double r = Math.toRadians(degrees);
        return (float) (cx + (x - cx) * Math.cos(r) - (y - cy) * Math.sin(r));
    }

    /** Y of point (x, y) rotated by {@code degrees} around (cx, cy). */
    public static float I(float degrees, float x, float y, float cx, float cy) {
        double r = Math.toRadians(degrees);
        return (float) (cy + (x - cx) * Math.sin(r) + (y - cy) * Math.cos(r));
    }

    /** The class id of a class descriptor (kotlin-reflect classId); null when it has none. */
    public static names.QualifiedId x(containers.Container container) {
        if (container instanceof flows.Group) {
            return new names.QualifiedId(new names.Path(""), ((flows.Group) container).name);
        }
        return null;
    }

    /** The stored palette entries (JSON strings), oldest first; empty when none are stored. */
    public static List N(Context context) {
        List list = new ArrayList();
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(PALETTES_KEY, "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception ignored) {
            // unreadable storage reads as empty
        }
        return list;
    }

    /** Stores the palette entries. */
    public static void k0(Context context, List list) {
        JSONArray array = new JSONArray();
        for (Object o : list) {
            array.put(String.valueOf(o));
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PALETTES_KEY, array.toString()).apply();
    }
}
