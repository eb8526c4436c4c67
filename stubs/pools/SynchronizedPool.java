// Stand-in for pools.SynchronizedPool = renamed androidx.core.util.Pools.SynchronizedPool: a bounded, thread-safe object pool.
package pools;

public class SynchronizedPool<T> implements Pool<T>, coordinatorLayout.Pool<T> {
    private final Object[] mPool;
    private int mPoolSize;

    public SynchronizedPool(int maxPoolSize) {
        if (maxPoolSize <= 0) throw new IllegalArgumentException("The max pool size must be > 0");
        mPool = new Object[maxPoolSize];
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T acquire() {
        if (mPoolSize == 0) return null;
        T instance = (T) mPool[--mPoolSize];
        mPool[mPoolSize] = null;
        return instance;
    }

    @Override
    public synchronized boolean release(T instance) {
        for (int i = 0; i < mPoolSize; i++) {
            if (mPool[i] == instance) throw new IllegalStateException("Already in the pool!");
        }
        if (mPoolSize >= mPool.length) return false;
        mPool[mPoolSize++] = instance;
        return true;
    }
}
