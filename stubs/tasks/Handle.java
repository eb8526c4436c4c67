// Stand-in for the internals of androidx.concurrent AbstractResolvableFuture: the value updater, the null marker and completion.
package tasks;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class Handle {
    public static final Object NULL = new Object();
    static final Object CANCELLED = new Object();
    public static final AtomicReferenceFieldUpdater<Job, Object> updater =
            AtomicReferenceFieldUpdater.newUpdater(Job.class, Object.class, "value");

    private Handle() {
    }

    /** Wakes the waiters of {@code job} (this stand-in has none). */
    public static void complete(Job job) {
    }

    static final class Error {
        final Throwable error;

        Error(Throwable error) {
            this.error = error;
        }
    }
}
