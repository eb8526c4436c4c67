// Stand-in for Glide's Util (renamed): size checks.
package util;

public final class Util {
    private Util() {}

    /** Both sizes positive, or Integer.MIN_VALUE (the original size). */
    public static boolean isValidDimensions(int width, int height) {
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }
}
