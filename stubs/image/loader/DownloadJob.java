// Stand-in for the image-loader library's download-job interface, implemented by image.loader.ImageLoader.
package image.loader;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public interface DownloadJob {
    boolean isRequestForView(ImageRequest request);

    File downloadFile(ImageRequest request);

    URL resolveRedirect(String url) throws IOException;

    void load(ImageRequest request);
}
