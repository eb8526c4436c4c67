package util;

/** Permission result helper of the image picker camera. */
public final class DownloadRequestFactory {
    private DownloadRequestFactory() {
    }

    /** True when every result is PERMISSION_GRANTED (0); an empty array counts as not granted. */
    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }
}
