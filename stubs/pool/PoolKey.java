// Stand-in for Glide's pool key (renamed): release() returns it to its key pool.
package pool;

public interface PoolKey {
    void release();
}
