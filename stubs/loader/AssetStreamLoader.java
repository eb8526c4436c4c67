// Stand-in for Glide's AssetUriLoader (renamed), built with its fetcher factory.
package loader;

import android.content.res.AssetManager;

public class AssetStreamLoader implements DataLoader {
    public final AssetManager assets;
    public final Object factory;

    public AssetStreamLoader(AssetManager assets, Object factory) {
        this.assets = assets;
        this.factory = factory;
    }
}
