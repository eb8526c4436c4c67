// Stand-in for pools.Pool = renamed androidx.core.util.Pools.Pool.
package pools;

public interface Pool<T> {
    T acquire();

    boolean release(T instance);
}
