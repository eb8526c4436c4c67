/*
 * Gates work whose network type is 5: from API 26 the constraint is met only on a connected,
 * metered network. Below API 26 it is met on any connection, and a log line is written on each
 * check.
 */
package constraints;

import model.WorkEntry;

import trackers.StateTracker;

import tracking.NetworkState;

import android.os.Build;

import androidx.work.Logger;

public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(StateTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(WorkEntry workSpec) {
        // Only entries with network type 5 are tracked by this controller.
        return workSpec.constraints.networkType == 5;
    }

    @Override
    public final boolean isConstrained(Object state) {
        NetworkState trackerState = (NetworkState) state;
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().t(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.",
                    new Throwable[0]);
            return !trackerState.connected;
        }
        // For example, a connected network that is not metered still blocks the work.
        return !trackerState.connected || !trackerState.metered;
    }
}
