// Stand-in for an R8-merged static-utility class under an obfuscated Glide name: handle sizes e/f of the editor, v(context) = the temp base folder, f(activity) = the device has a camera, a(deferred) = the deferred result as a future.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class e_2 {
    /** Rotate-handle size in px, set by the editor. */
    public static int e;
    /** Corner-handle half size in px, set by the editor. */
    public static int f;

    public static String v(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /** The async result is already a future; it is handed back as is. */
    public static future.ResultFuture a(future.ResultFuture deferred) {
        return deferred;
    }

    public static boolean f(Activity activity) {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
