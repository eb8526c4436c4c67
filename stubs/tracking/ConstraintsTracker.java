// Stand-in for WorkManager's WorkConstraintsTracker: remembers which tracked work ids were reported unmet.
package tracking;

import androidx.work.Logger;

import constraints.ConstraintCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConstraintsTracker implements ConstraintCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final Object lock = new Object();
    public final ConstraintsListener listener;
    private final List tracked = new ArrayList();
    private final Set<String> unmet = new HashSet<>();

    public ConstraintsTracker(ConstraintsListener listener) {
        this.listener = listener;
    }

    /** Tracks these work entries (model.WorkEntry) instead of the earlier ones. */
    public void replace(Collection workEntries) {
        synchronized (lock) {
            tracked.clear();
            tracked.addAll(workEntries);
            unmet.clear();
        }
    }

    public void onConstraintNotMet(List workIds) {
        synchronized (lock) {
            for (Object id : workIds) {
                unmet.add((String) id);
            }
        }
    }

    public boolean areConstraintsMet(String workId) {
        synchronized (lock) {
            return !unmet.contains(workId);
        }
    }
}
