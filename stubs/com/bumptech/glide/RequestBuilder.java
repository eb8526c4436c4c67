// Stand-in for Glide's RequestBuilder: into(ImageView) decodes the model with BitmapFactory on a thread and sets the bitmap.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder {
    public final Context context;
    public Object model;
    public int placeholderId;
    public int errorId;
    public int width;
    public int height;
    public boolean crop;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder apply(Object options) {
        if (options instanceof RequestOptions) {
            RequestOptions o = (RequestOptions) options;
            if (o.width > 0) {
                width = o.width;
                height = o.height;
            }
            crop |= o.crop;
        }
        return this;
    }

    /** An obfuscated option call that changes nothing here. */
    public RequestBuilder p() {
        return this;
    }

    public RequestBuilder placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public RequestBuilder error(int resId) {
        errorId = resId;
        return this;
    }

    public void into(ImageView view) {
        // Without a size, centre crop falls back to the view's scale type; Glide crops the bitmap
        // itself to the view's measured size.
        if (crop && width <= 0 && view != null) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Decode.into(view, model, placeholderId, errorId, width, height, crop);
    }

}
