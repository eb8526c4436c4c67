// Stand-in for Glide 3 under its obfuscated name: a(ctx)=with, a(url)=load, a(target)=into; a GIF shows its first frame.
package com.a.a;

import android.content.Context;

import com.a.a.h.b.d;
import com.bumptech.glide.Decode;

public class k {
    private final Context context;
    private String model;

    private k(Context context) {
        this.context = context;
    }

    public static k a(Context context) {
        return new k(context);
    }

    public k a(String model) {
        this.model = model;
        return this;
    }

    public void a(d target) {
        Decode.into(target.view, model, 0, 0, 0, 0, false);
    }
}
