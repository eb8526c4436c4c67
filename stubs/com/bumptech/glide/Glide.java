// Stand-in for Glide: with(...) gives a RequestManager whose loads decode with BitmapFactory and set the bitmap.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    public static RequestManager with(Context context) {
        return new l_2(new Glide(), context);
    }

    /** Obfuscated getRetriever(context). */
    public static RequestManagerRetriever c(Context context) {
        return new RequestManagerRetriever();
    }
}
