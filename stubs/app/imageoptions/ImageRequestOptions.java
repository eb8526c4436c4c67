// Stand-in for Glide's RequestOptions (renamed): override(width, height) sizes the load to fit.
package app.imageoptions;

import com.bumptech.glide.request.RequestOptions;

public class ImageRequestOptions extends RequestOptions {
    public ImageRequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestOptions transformWith(Object strategy, Object transformation, boolean onlyScaleDown) {
        return this;
    }
}
