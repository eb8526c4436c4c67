// Stand-in for the image-loader library's memory cache (renamed): an LruCache whose subclasses size the entries.
package caching;

import android.util.LruCache;

public class SizedCache extends LruCache {
    public SizedCache(int maxSize) {
        super(maxSize);
    }
}
