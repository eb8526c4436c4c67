// Stand-in for Glide 3's ModelLoaderFactory (renamed).
package model;

import android.content.Context;

public interface ModelLoaderFactory {
    ModelLoader build(Context context, LoaderRegistry registry);
}
