// Stand-in for Glide's AssetUriLoader (renamed), built with its fetcher factory.
package loaders;

import android.content.res.AssetManager;

public class AssetLoader implements Loader {
    public final AssetManager assets;
    public final Object factory;

    public AssetLoader(AssetManager assets, Object factory) {
        this.assets = assets;
        this.factory = factory;
    }
}
