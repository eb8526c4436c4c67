// Stand-in for Glide's RequestManager: starts RequestBuilders for a context.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    /** decodeTypeOf(GifDrawable): the GIF's first frame is shown. */
    public static final RequestOptions DECODE_TYPE_GIF = new RequestOptions();
    /** Obfuscated decodeTypeOf(Bitmap). */
    public static final RequestOptions y = new RequestOptions();

    public final Glide glide;
    public final Context context;
    /** Obfuscated names of glide and context. */
    public final Glide b;
    public final Context o;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
        this.b = glide;
        this.o = context;
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(glide, this, Object.class, context).load(model);
    }

    /** Obfuscated asBitmap(). */
    public k_2 b() {
        return new k_2(glide, this, context);
    }

    public void onDestroy() {
    }
}
