// Stand-in for androidx.concurrent AbstractResolvableFuture: completed once through Handle.updater.
package tasks;

public class Job {
    volatile Object value;

    public boolean cancel(boolean mayInterrupt) {
        return Handle.updater.compareAndSet(this, null, Handle.CANCELLED);
    }

    public boolean setException(Throwable error) {
        return Handle.updater.compareAndSet(this, null, new Handle.Error(error));
    }
}
