// Stand-in for PRDownloader Progress under a second renamed package: the same as download.DownloadProgress.
package app.download;

public class DownloadProgress extends download.DownloadProgress {
    public DownloadProgress(long currentBytes, long totalBytes) {
        super(currentBytes, totalBytes);
    }
}
