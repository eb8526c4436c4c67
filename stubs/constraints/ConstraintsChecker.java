// Stand-in for WorkManager's WorkConstraintsTracker as ConstraintTrackingWorker builds it (context, task executor, callback).
package constraints;

import android.content.Context;

import tracking.ConstraintsListener;
import tracking.ConstraintsTracker;

import java.util.List;

public final class ConstraintsChecker extends ConstraintsTracker {
    public ConstraintsChecker(Context context, Object taskExecutor, Object callback) {
        super(callback instanceof ConstraintsListener ? (ConstraintsListener) callback : null);
    }

    public boolean areAllMet(String workId) {
        return areConstraintsMet(workId);
    }
}
