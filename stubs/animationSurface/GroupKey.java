// Stand-in for Glide's pool key (renamed): release() returns it to its key pool.
package animationSurface;

public interface GroupKey {
    void release();
}
