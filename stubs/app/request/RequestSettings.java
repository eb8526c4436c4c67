// Stand-in for Glide's RequestOptions (renamed): centre-crop transformation and a resize.
package app.request;

import com.bumptech.glide.request.RequestOptions;

import app.transform.CropTransformation;

public class RequestSettings extends RequestOptions {
    public RequestOptions transform(Object strategy, CropTransformation transformation) {
        this.crop = true;
        return this;
    }

    public RequestSettings resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
