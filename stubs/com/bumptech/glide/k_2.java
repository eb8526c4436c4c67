// Stand-in for Glide's RequestBuilder<Bitmap> under its obfuscated name: y(target, listener, options, executor) = into(target).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.Executor;

import target.Target;

public class k_2 extends RequestBuilder {
    public k_2(Glide glide, RequestManager requestManager, Context context) {
        super(glide, requestManager, Bitmap.class, context);
    }

    /** Obfuscated apply(options). */
    public k_2 a(Object options) {
        apply(options);
        return this;
    }

    /** Obfuscated load(model). */
    public k_2 A(Object model) {
        load(model);
        return this;
    }

    /**
     * Decodes on a pool thread, then hands the bitmap to the target's onResourceReady (or
     * onLoadFailed) through the executor.
     */
    public void y(final Target target, Object listener, k_2 options, final Executor executor) {
        Decode.POOL.execute(() -> {
            final Bitmap bitmap = Decode.size(Decode.bitmap(context, model), width, height, crop);
            executor.execute(() -> {
                if (bitmap != null) {
                    target.onResourceReady(bitmap);
                } else {
                    target.onLoadFailed(null);
                }
            });
        });
    }
}
