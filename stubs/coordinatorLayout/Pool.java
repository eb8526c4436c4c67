// Stand-in for coordinatorLayout.Pool = renamed androidx.core.util.Pools.Pool (joined: extends pools.Pool's stand-in).
package coordinatorLayout;

public interface Pool<T> extends pools.Pool<T> {
}
