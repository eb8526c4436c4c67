// Stand-in for Glide's Poolable (renamed).
package pool;

public interface Poolable {
}
