// Stand-in for the image picker library's shared permission helper (renamed singleton).
package helper;

public class PermissionHelper {
    public static PermissionHelper instance;
}
