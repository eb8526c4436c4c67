// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (renamed).
package loader;

import android.net.Uri;

public interface UriFetcherProvider {
    com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri);
}
