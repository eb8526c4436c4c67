/*
 * Creates threads for the executors in one of two ways, chosen by which constructor was used. The
 * no-argument form builds PoolThread instances named with a running counter. The int form wraps
 * each Runnable in a DelayedAction and starts it on a plain Thread.
 */
package app.executor;

import app.ui.legacy.DelayedAction;

import java.util.concurrent.ThreadFactory;

public final class FifoThreadFactory implements ThreadFactory {
    // 0: named FIFO pool threads, otherwise plain threads running a DelayedAction
    public final int mode;
    public int threadCount;

    public FifoThreadFactory() {
        this.mode = 0;
        this.threadCount = 0;
    }

    public FifoThreadFactory(int i) {
        this.mode = 1;
        this.threadCount = 10;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // The first thread is named "fifo-pool-thread-0", the next "fifo-pool-thread-1",
                // and so on.
                PoolThread poolThread = new PoolThread(this, runnable, "fifo-pool-thread-" + this.threadCount, 0);
                this.threadCount++;
                return poolThread;
            default:
                DelayedAction delayedAction = new DelayedAction(29, this, runnable);
                return new Thread(delayedAction);
        }
    }
}
