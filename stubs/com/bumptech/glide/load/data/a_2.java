// Stand-in for Glide's LocalUriFetcher variants under an obfuscated name (kind picks stream or file descriptor).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import source.DataOrigin;

public class a_2 implements e_2 {
    public final int kind;
    public final ContentResolver resolver;
    public final Uri uri;

    public a_2(int kind, ContentResolver resolver, Uri uri) {
        this.kind = kind;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public DataOrigin d() {
        return DataOrigin.LOCAL;
    }
}
