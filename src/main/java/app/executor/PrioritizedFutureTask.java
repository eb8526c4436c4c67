/*
 * Wraps a Runnable as a future that a priority queue can order. The priority comes from the
 * Runnable's FontLoadCallback priority ordinal. The sequence comes from the executor's counter.
 * compareTo, equals and hashCode all use just these two values.
 */
package app.executor;

import support.FontLoadCallback;

import util.EnumHelper;

import java.util.concurrent.FutureTask;

public final class PrioritizedFutureTask extends FutureTask implements Comparable {
    public final int priority;
    public final int sequence;

    public PrioritizedFutureTask(Runnable runnable, Object obj, int i) {
        super(runnable, obj);
        // Any other Runnable is rejected here, before it can reach the queue.
        if (!(runnable instanceof FontLoadCallback)) {
            throw new IllegalArgumentException("FifoPriorityThreadPoolExecutor must be given Runnables that implement Prioritized");
        }
        // The ordinal is the enum's position, so the constant declared first sorts ahead of the
        // others.
        this.priority = EnumHelper.ordinal(((FontLoadCallback) runnable).priority);
        this.sequence = i;
    }

    @Override
    public final int compareTo(Object obj) {
        // A negative result puts this task first. With priorities 0 and 2, 0 - 2 = -2, so the
        // lower ordinal runs first. With equal priorities and sequences 3 and 5, 3 - 5 = -2, so
        // the earlier submission runs first.
        PrioritizedFutureTask prioritizedFutureTask = (PrioritizedFutureTask) obj;
        int i = prioritizedFutureTask.priority;
        int i2 = this.priority;
        // equal priorities fall back to submission order
        return i2 == i ? this.sequence - prioritizedFutureTask.sequence : i2 - i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PrioritizedFutureTask)) {
            return false;
        }
        PrioritizedFutureTask prioritizedFutureTask = (PrioritizedFutureTask) obj;
        return this.sequence == prioritizedFutureTask.sequence && this.priority == prioritizedFutureTask.priority;
    }

    @Override
    public final int hashCode() {
        return (this.priority * 31) + this.sequence;
    }
}
