/*
 * Keeps the ids of tracked work entries that carry one kind of constraint, and keeps this
 * controller registered on a shared StateTracker only while such ids exist. The first listener on
 * a tracker reads the initial state and starts tracking. Each state is passed to the callback,
 * which either marks all ids unmet or reports the ids whose constraints the tracker considers met.
 * Subclasses decide which entries carry the constraint and which states block them.
 */
package constraints;

import model.WorkEntry;

import trackers.StateTracker;

import tracking.ConstraintsListener;
import tracking.ConstraintsTracker;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class ConstraintController {

    public final StateTracker tracker;

    /**
     * The ids of work entries for which hasConstraint returned true, rebuilt on each call to
     * setTrackedWorkSpecs.
     */
    public final ArrayList pendingWorkIds = new ArrayList();

    public ConstraintCallback callback;

    /**
     * The last tracker state copied here; it is null until this controller is added as a listener.
     */
    public Object state;

    public ConstraintController(StateTracker tracker) {
        this.tracker = tracker;
    }

    public final void setTrackedWorkSpecs(Collection workSpecs) {
        pendingWorkIds.clear();
        for (WorkEntry spec : (Collection<WorkEntry>) workSpecs) {
            if (hasConstraint(spec)) {
                pendingWorkIds.add(spec.id);
            }
        }

        // With no matching entries, the controller leaves the tracker's listeners, and the
        // callback below then returns immediately.
        if (pendingWorkIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            StateTracker stateTracker = tracker;
            // the first registered listener reads the initial state and starts tracking
            synchronized (stateTracker.lock) {
                // The block runs only when add reports a change; being the sole listener triggers
                // the initial read and the start of tracking, all under the tracker's lock.
                if (stateTracker.listeners.add(this)) {
                    if (stateTracker.listeners.size() == 1) {
                        stateTracker.currentState = stateTracker.readInitialState();
                        Logger.get().t(StateTracker.TAG,
                                String.format("%s: initial state = %s", stateTracker.getClass().getSimpleName(), stateTracker.currentState));
                        stateTracker.startTracking();
                    }
                    state = stateTracker.currentState;
                    notifyCallback(callback, state);
                }
            }
        }
        // This runs on every call, including for an already-registered controller, using the state
        // stored earlier.
        notifyCallback(callback, state);
    }

    public final void notifyCallback(ConstraintCallback constraintTracker, Object status) {
        // Nothing is reported for an empty id list or a missing callback.
        if (pendingWorkIds.isEmpty() || constraintTracker == null) { return; }
        // An unknown (null) state is treated as blocking, so every id is reported as not met.
        if (status == null || isConstrained(status)) { ((ConstraintsTracker) constraintTracker).onConstraintNotMet(pendingWorkIds); }
        else {
            ArrayList ids = pendingWorkIds;
            ConstraintsTracker tracker = (ConstraintsTracker) constraintTracker;
            // Under the tracker's lock, only the ids that areConstraintsMet accepts are passed on;
            // the list may be empty.
            synchronized (tracker.lock) {
                ArrayList<String> constrainedWorkSpecs = new ArrayList();
                Iterator it = ids.iterator();
                while (it.hasNext()) {
                    String workSpecId = (String) it.next();
                    if (tracker.areConstraintsMet(workSpecId)) {
                        Logger.get().t(ConstraintsTracker.TAG, "Constraints met for ".concat(workSpecId));
                        constrainedWorkSpecs.add(workSpecId);
                    }
                }
                ConstraintsListener listener = tracker.listener;
                if (listener != null) { listener.onConstraintsMet(constrainedWorkSpecs); }
            }
        }
    }

    /**
     * Returns true when the entry carries this controller's constraint.
     */
    public abstract boolean hasConstraint(WorkEntry workSpec);

    /**
     * Returns true when the given state blocks the work; it is only called with non-null states.
     */
    public abstract boolean isConstrained(Object status);
}
