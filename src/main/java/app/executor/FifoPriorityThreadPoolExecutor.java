/*
 * Runs submitted tasks on a fixed-size pool whose waiting queue is a priority queue, so queued
 * work is taken by task priority and then by submission order. newTaskFor wraps each Runnable in a
 * PrioritizedFutureTask stamped from a shared counter, and the queue orders tasks through that
 * class's compareTo. afterExecute then reads each finished, uncancelled future so that an
 * exception stored inside it reaches PathUtils.handleThrowable with the stored log level.
 */
package app.executor;

import app.async.PathUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class FifoPriorityThreadPoolExecutor extends ThreadPoolExecutor {
    public final int logLevel;
    public final AtomicInteger taskSequence;

    public FifoPriorityThreadPoolExecutor(int i) {
        // Core and maximum sizes are both i and the queue is unbounded, so the pool never grows
        // past i threads.
        super(i, i, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new FifoThreadFactory());
        this.taskSequence = new AtomicInteger();
        this.logLevel = 2;
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable th) {
        int i = this.logLevel;
        super.afterExecute(runnable, th);
        // A FutureTask catches its task's exception itself, so th stays null and the failure
        // surfaces only through get().
        if (th == null && (runnable instanceof Future)) {
            Future future = (Future) runnable;
            if (future.isDone() && !future.isCancelled()) {
                try {
                    future.get();
                } catch (InterruptedException | ExecutionException e) {
                    PathUtils.handleThrowable(i, e);
                }
            }
        }
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // getAndIncrement hands out 0, 1, 2 and so on, giving every task a distinct sequence that
        // breaks priority ties.
        return new PrioritizedFutureTask(runnable, obj, this.taskSequence.getAndIncrement());
    }
}
