// Stand-in for PRDownloader OnDownloadListener.onDownloadComplete as the app's callbacks name it (onSuccess).
package download;

public interface CompleteListener extends callbacks.CompleteListener {
    /** The file is complete. */
    default void onSuccess() {
    }
}
