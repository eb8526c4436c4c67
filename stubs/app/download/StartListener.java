// Stand-in for PRDownloader OnProgressListener as the online pickers implement it (renamed).
package app.download;

public interface StartListener extends callbacks.CompleteListener {
    void onProgress(DownloadProgress progress);
}
