/*
 * Returns a fresh StringBuilder seeded with start for appending path parts.
 */
package util;

/** Starts a path string. */
public final class FontLoadCallback {
    private FontLoadCallback() {}

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}
