// Stand-in for Glide's DataFetcher under its obfuscated name: d() = getDataSource().
package com.bumptech.glide.load.data;

import source.DataOrigin;

public interface e_2 {
    DataOrigin d();
}
