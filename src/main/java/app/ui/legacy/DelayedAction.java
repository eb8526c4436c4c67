package app.ui.legacy;

import android.os.Process;

/**
 * Small callbacks created as {@code new DelayedAction(kind, target, arg)} and handed to a handler,
 * executor or thread; {@link #run()} does the step of the given kind for its target.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DelayedAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 29:
                // A pool thread of background priority running the given task.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.arg).run();
                return;
            default:
                return;
        }
    }
}
