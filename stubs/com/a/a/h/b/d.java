// Stand-in for Glide 3's GlideDrawableImageViewTarget under its obfuscated name.
package com.a.a.h.b;

import android.widget.ImageView;

public class d {
    public final ImageView view;

    public d(ImageView view) {
        this.view = view;
    }
}
