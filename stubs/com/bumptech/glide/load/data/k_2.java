// Stand-in for Glide's AssetPathFetcher under an obfuscated name (kind picks stream or file descriptor).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import source.DataOrigin;

public class k_2 implements e_2 {
    public final AssetManager assets;
    public final String path;
    public final int kind;

    public k_2(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public DataOrigin d() {
        return DataOrigin.LOCAL;
    }
}
