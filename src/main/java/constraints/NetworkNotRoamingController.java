/*
 * Gates work whose network type is 4: from API 24 the constraint is met only on a connected,
 * not-roaming network. Below API 24 it is met on any connection, and a log line is written on each
 * check.
 */
package constraints;

import model.WorkEntry;

import trackers.StateTracker;

import tracking.NetworkState;

import android.os.Build;

import androidx.work.Logger;

public final class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(StateTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(WorkEntry workSpec) {
        // Only entries with network type 4 are tracked by this controller.
        return workSpec.constraints.networkType == 4;
    }

    @Override
    public final boolean isConstrained(Object state) {
        NetworkState trackerState = (NetworkState) state;
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().t(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.",
                    new Throwable[0]);
            return !trackerState.connected;
        }
        // For example, a connected network that is roaming still blocks the work.
        return !trackerState.connected || !trackerState.notRoaming;
    }
}
