// Stand-in for Glide's Util (renamed): bitmap sizes and the hex tables of the safe-key generator.
package cacheutil;

import android.graphics.Bitmap;

public final class Util {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    /** Two characters per byte of a SHA-256 digest. */
    public static final char[] HEX_BUFFER = new char[64];

    private Util() {}

    public static int getBitmapByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
