// Stand-in for Glide's DiskCacheStrategy (renamed): whether data from an origin goes to the disk cache.
package engine;

import source.DataOrigin;

public class CacheStrategy {
    public boolean isDataCacheable(DataOrigin origin) {
        return origin == DataOrigin.REMOTE;
    }
}
