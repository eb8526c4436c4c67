// Stand-in for Picasso 2 under its obfuscated name: a(ctx)=with, a(uri)=load, a()=fit, c()=centerCrop, a(ImageView)=into.
package com.b.b;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Decode;

public class ak {
    private final Context context;
    private Uri uri;
    private boolean crop;

    private ak(Context context) {
        this.context = context;
    }

    public static ak a(Context context) {
        return new ak(context);
    }

    public ak a(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * No-op here; Picasso's fit() resizes to the view's measured size.
     */
    public ak a() {
        return this;
    }

    public ak c() {
        crop = true;
        return this;
    }

    public void a(ImageView view) {
        if (crop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Decode.into(view, uri, 0, 0, 0, 0, false);
    }
}
