/*
 * Passes the wrapped loader and index unchanged to BaseUriLoader, adding no behaviour.
 */
package media.loader;

import model.BaseUriLoader;
import model.ModelLoader;

public final class UriIndexLoader extends BaseUriLoader {
    public UriIndexLoader(ModelLoader modelLoader, int index) {
        super(modelLoader, index);
    }
}
