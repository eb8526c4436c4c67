// Stand-in for Picasso: with(context).load(url) gives a RequestCreator whose get() decodes with BitmapFactory.
package com.squareup.picasso;

import android.content.Context;

public class Picasso {
    private final Context context;

    private Picasso(Context context) {
        this.context = context;
    }

    public static Picasso with(Context context) {
        return new Picasso(context.getApplicationContext());
    }

    public RequestCreator load(String path) {
        return new RequestCreator(context, path);
    }
}
