/*
 * Hands out fixed codec and encoder instances through LoadProvider. The memory cache is the
 * per-instance codec built with 10, and storage is the one built with 12. The pool is a single
 * static codec built from a null PathUtils, and the resource type is DefaultEncoder.INSTANCE.
 */
package cache;

import codecs.SimpleCodec;

import coding.Encoder;
import coding.ResourceDecoder;
import coding.ResourceEncoder;

import encoders.DefaultEncoder;

import app.async.PathUtils;

import provider.LoadProvider;

public final class CacheConfig implements LoadProvider {
    /**
     * Static, so every CacheConfig returns this same object from getPool, while the two pools
     * below belong to each instance.
     */
    public static final SimpleCodec NULL_POOL = new SimpleCodec((PathUtils) null);
    public final SimpleCodec largePool = new SimpleCodec(12);
    public final SimpleCodec smallPool = new SimpleCodec(10);

    @Override
    public final Encoder getMemoryCache() {
        return this.smallPool;
    }

    @Override
    public final ResourceEncoder getResourceType() {
        return DefaultEncoder.INSTANCE;
    }

    @Override
    public final ResourceDecoder getPool() {
        return NULL_POOL;
    }

    @Override
    public final ResourceDecoder getStorage() {
        return this.largePool;
    }
}
