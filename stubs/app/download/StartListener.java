// Stand-in for PRDownloader OnProgressListener as the online pickers implement it (renamed).
package app.download;

public interface StartListener {
    void onProgress(DownloadProgress progress);
}
