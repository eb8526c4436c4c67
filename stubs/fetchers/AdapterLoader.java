// Stand-in for Glide's AssetUriLoader/UriLoader (renamed), built with its fetcher factory.
package fetchers;

import loading.DataLoader;

public class AdapterLoader implements DataLoader {
    public final Object factory;

    public AdapterLoader(Object factory) {
        this.factory = factory;
    }
}
