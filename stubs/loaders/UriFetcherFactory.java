// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (renamed).
package loaders;

import android.net.Uri;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri);
}
