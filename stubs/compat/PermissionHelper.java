// Stand-in for compat.PermissionHelper = renamed androidx.core ActivityCompat (joined: extends its stand-in).
package compat;

public class PermissionHelper extends androidx.core.app.ActivityCompat {
}
