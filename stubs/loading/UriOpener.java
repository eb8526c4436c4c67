// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (renamed): the fetcher of a local Uri.
package loading;

import android.net.Uri;

public interface UriOpener {
    com.bumptech.glide.load.data.e_2 openUriFetcher(Uri uri);
}
