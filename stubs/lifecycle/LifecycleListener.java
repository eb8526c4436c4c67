// Stand-in for Glide's LifecycleListener (renamed): host start/stop/destroy callbacks.
package lifecycle;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
