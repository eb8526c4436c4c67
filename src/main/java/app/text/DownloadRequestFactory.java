package app.text;

/** Text helper: the first letter in upper case. */
public final class DownloadRequestFactory {
    private DownloadRequestFactory() {}

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
