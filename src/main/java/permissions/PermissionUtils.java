package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Storage permission check of the first-run tutorial.
 */
public final class PermissionUtils {

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionUtils() {
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) when every storage permission is granted,
     * else PERMISSION_DENIED.
     */
    public static int checkPermissions(Activity activity) {
        for (String permission : STORAGE_PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return PackageManager.PERMISSION_DENIED;
            }
        }
        return PackageManager.PERMISSION_GRANTED;
    }
}
