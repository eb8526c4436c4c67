// Stand-in for Glide's RequestOptions (renamed): the default options.
package images;

import com.bumptech.glide.request.RequestOptions;

public class ImageOptions extends RequestOptions {
    public static final ImageOptions DEFAULT = new ImageOptions();
}
