// Stand-in for PRDownloader Progress (renamed): bytes done and total (downloaded/total are the same counts under other names).
package download;

public class DownloadProgress {
    public long currentBytes;
    public long totalBytes;
    public long downloaded;
    public long total;

    public DownloadProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        this.downloaded = currentBytes;
        this.total = totalBytes;
    }
}
