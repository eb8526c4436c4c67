// Stand-in for Glide's LocalUriFetcher variants under an obfuscated name (kind picks stream or file descriptor).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import source.DataOrigin;

public class o_2 implements e_2 {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public o_2(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public DataOrigin d() {
        return DataOrigin.LOCAL;
    }
}
