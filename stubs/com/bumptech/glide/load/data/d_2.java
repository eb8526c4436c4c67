// Stand-in for Glide's DataFetcher.DataCallback under its obfuscated name: b(e) = onLoadFailed, p(data) = onDataReady.
package com.bumptech.glide.load.data;

public interface d_2 {
    void b(Exception e);

    void p(Object data);
}
