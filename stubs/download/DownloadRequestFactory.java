// Stand-in for the PRDownloader facade (renamed): create(url, dir, fileName).build() gives the request the app starts.
package download;

import android.content.Context;

import imageload.LoadRequest;

public class DownloadRequestFactory {
    public static void init(Context context) {
    }

    public static Builder create(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    public static final class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        /** The request keeps the url in cacheDir, the folder in name and the file name in suffix. */
        public LoadRequest build() {
            LoadRequest request = new LoadRequest();
            request.cacheDir = url;
            request.name = dirPath;
            request.suffix = fileName;
            request.timeout = LoadRequest.defaultTimeout();
            return request;
        }
    }
}
