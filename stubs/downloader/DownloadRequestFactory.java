// Stand-in for the PRDownloader facade under a second renamed package: the same as download.DownloadRequestFactory.
package downloader;

public class DownloadRequestFactory extends download.DownloadRequestFactory {
}
