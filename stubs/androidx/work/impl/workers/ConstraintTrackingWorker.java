// Stand-in for WorkManager's ConstraintTrackingWorker: runs the worker named in its input once that work's constraints are met (the steps are in the app's d_2 kind 11).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import concurrent.PendingResult;

import future.ResultFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public static final String s = "WM-ConstraintTrkngWrkr";

    /** The parameters, handed on to the delegate. */
    public final WorkerParameters b;
    /** Lock for {@link #p}. */
    public final Object o = new Object();
    /** Set when the constraints became unmet while the delegate ran. */
    public volatile boolean p;
    /** The result of this work. */
    public final ResultFuture q = new ResultFuture();
    /** The delegate worker. */
    public ListenableWorker r;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.b = params;
    }

    @Override
    public PendingResult startWork() {
        return q;
    }
}
