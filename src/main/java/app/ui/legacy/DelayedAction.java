package app.ui.legacy;

import android.os.Process;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.l_2;




import future.ResultFuture;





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
            case 9: {
                // The delegate's future completed: retry when the constraints became unmet
                // meanwhile, else take the delegate's result.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                synchronized (worker.o) {
                    if (worker.p) {
                        worker.q.i(new l_2());
                    } else if (this.arg instanceof ResultFuture) {
                        worker.q.setFuture((ResultFuture) this.arg);
                    }
                }
                return;
            }
            // 12 to 16: a template zip (arg) was downloaded and unpacked into its category
            // folder: the zip is deleted, the item is read again from its config.json, the
            // progress dialog closes and the preview opens.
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
