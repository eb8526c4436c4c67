// Stand-in for PRDownloader OnDownloadListener.onError as the app's callbacks name it (onFailure or onError).
package download;

public interface ErrorListener extends callbacks.ErrorListener {
    /** The download failed. */
    default void onFailure() {
    }

    /** The download failed (the other name some callbacks use). */
    default void onError() {
    }
}
