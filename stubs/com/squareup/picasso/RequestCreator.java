// Stand-in for Picasso's RequestCreator: get() opens the path or URL on the calling thread and decodes it.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Decode;

import java.io.IOException;
import java.io.InputStream;

public class RequestCreator {
    private final Context context;
    private final Object model;

    RequestCreator(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public Bitmap get() throws IOException {
        try (InputStream in = Decode.open(context, model)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + model);
            }
            return bitmap;
        }
    }
}
