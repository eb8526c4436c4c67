// Stand-in for kotlinx LimitedDispatcher (renamed): a task queue drained by a bounded number of workers on its parent dispatcher.
package limited;

import dispatching.TaskDispatcher;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class BoundedDispatcher {
    public static final AtomicIntegerFieldUpdater<BoundedDispatcher> RUNNING_WORKERS =
            AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "runningWorkers");

    public final TaskDispatcher parent;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile int runningWorkers;

    public BoundedDispatcher(TaskDispatcher parent) {
        this.parent = parent;
    }

    /** The next queued task, or null when the queue is empty (the worker then stops). */
    public Runnable nextTask() {
        Runnable task = queue.poll();
        if (task == null) {
            RUNNING_WORKERS.decrementAndGet(this);
        }
        return task;
    }
}
