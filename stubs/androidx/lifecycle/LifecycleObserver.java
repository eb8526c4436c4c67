// Stand-in for androidx LifecycleObserver: marker for classes with @OnLifecycleEvent methods.
package androidx.lifecycle;

public interface LifecycleObserver {
}
