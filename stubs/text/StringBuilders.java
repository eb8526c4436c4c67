// Stand-in for a renamed helper of PRDownloader/kotlin: a StringBuilder that starts with the given text.
package text;

public final class StringBuilders {
    public static StringBuilder create(String start) {
        return new StringBuilder(String.valueOf(start));
    }
}
