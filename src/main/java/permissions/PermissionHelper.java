/*
 * Pass-through wrappers that call the Activity's own runtime-permission methods unchanged.
 */
package permissions;

import android.app.Activity;

/** Runtime-permission calls of the editor. */
public class PermissionHelper {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
