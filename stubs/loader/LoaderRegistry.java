// Stand-in for Glide's MultiModelLoaderFactory (renamed): the loaders registered for a model class (none here).
package loader;

import java.util.ArrayList;

public class LoaderRegistry {
    public LoaderRegistry(Object pool) {
    }

    public ArrayList buildLoaders(Class modelClass) {
        return new ArrayList();
    }
}
