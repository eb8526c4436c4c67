// Stand-in for Glide's RequestOptions (renamed): options with a downsample strategy and transformation, lockable.
package app.imageoptions;

import com.bumptech.glide.request.RequestOptions;

public class ImageOptions extends RequestOptions {
    public static ImageOptions sharedOptions;
    public boolean locked;
    public boolean autoLocked;

    public RequestOptions transform(Object strategy, Object transformation, boolean onlyScaleDown) {
        return this;
    }
}
