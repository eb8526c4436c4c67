// Stand-in for Glide under its obfuscated name: g(context) is with(context).
package com.bumptech.glide;

import android.content.Context;

public class b_2 extends Glide {
    public static l_2 g(Context context) {
        return new l_2(new Glide(), context);
    }
}
