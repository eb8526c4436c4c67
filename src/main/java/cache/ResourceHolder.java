/*
 * Wraps either a File or a ResourcePair as a Resource, and kind picks how recycle, getSize and get
 * behave. A file holder recycles nothing and reports size 1. A pair holder recycles each non-null
 * member and reports the size of preferred, or of fallback when preferred is null. get returns the
 * stored object in both cases.
 */
package cache;

import resources.ResourcePair;

import support.Resource;

import java.io.File;

public final class ResourceHolder implements Resource {
    // 0: holds a file, otherwise: holds a ResourcePair
    public final int kind;
    public final Object value;

    public ResourceHolder(File file) {
        this.kind = 0;
        // Only the File constructor rejects null; the ResourcePair constructor stores whatever it
        // is given.
        if (file != null) {
            this.value = file;
        } else {
            throw new NullPointerException("Data must not be null");
        }
    }

    public ResourceHolder(ResourcePair resourcePair) {
        this.kind = 1;
        this.value = resourcePair;
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                return;
            default:
                ResourcePair pair = (ResourcePair) this.value;
                // Both members are recycled independently, so a pair with only fallback set still
                // has fallback recycled.
                Resource resource = pair.preferred;
                if (resource != null) {
                    resource.recycle();
                }
                Resource resource2 = pair.fallback;
                if (resource2 != null) {
                    resource2.recycle();
                    return;
                }
                return;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                ResourcePair pair = (ResourcePair) this.value;
                Resource resource = pair.preferred;
                // If preferred is null, fallback must be non-null or this throws
                // NullPointerException.
                return resource != null ? resource.getSize() : pair.fallback.getSize();
        }
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object obj = this.value;
        switch (kind) {
            case 0:
                return obj;
            default:
                // Both branches return the same stored object; the cast only checks that a pair
                // holder really holds a ResourcePair.
                return (ResourcePair) obj;
        }
    }
}
