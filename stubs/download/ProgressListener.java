// Stand-in for PRDownloader OnProgressListener + OnDownloadListener as the app's download callbacks implement them.
package download;

/**
 * The app's download callbacks implement this together with CompleteListener, ErrorListener and
 * StartListener. When the file is complete, onFinish hands on to the class's own completion
 * method: onSuccess (CompleteListener) or onStart (StartListener); each class writes one of them.
 */
public interface ProgressListener extends callbacks.ProgressListener {
    void onProgress(DownloadProgress progress);

    @Override
    default void onFinish() {
        if (this instanceof CompleteListener) {
            ((CompleteListener) this).onSuccess();
        }
        if (this instanceof StartListener) {
            ((StartListener) this).onStart();
        }
    }
}
