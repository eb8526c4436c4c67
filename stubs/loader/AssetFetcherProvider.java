// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (renamed).
package loader;

import android.content.res.AssetManager;

public interface AssetFetcherProvider {
    com.bumptech.glide.load.data.k_2 buildAssetFetcher(AssetManager assets, String path);
}
