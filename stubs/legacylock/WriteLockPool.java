// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool (renamed): keeps up to 10 released locks.
package legacylock;

import java.util.ArrayDeque;

import diskcache.WriteLock;

public class WriteLockPool {
    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    /**
     * The argument is ignored; Glide's pool constructor takes none.
     */
    public WriteLockPool(int kind) {
    }

    public void recycle(WriteLock lock) {
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(lock);
            }
        }
    }

    public void recycleLegacy(LegacyWriteLock lock) {
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(lock);
            }
        }
    }
}
