// Stand-in for PRDownloader OnDownloadListener (renamed): the listener a download is started with; hears the finish or the cancel.
package callbacks;

public interface ProgressListener {
    /** The file is complete (delivered on the main thread). */
    default void onFinish() {
    }

    /** The download was cancelled. */
    default void onCancel() {
    }
}
