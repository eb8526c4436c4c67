/*
 * The mode selects both the shared tracker and the rule. Mode 0 uses charging, mode 1 battery not
 * low, modes 2 and 3 the network, and mode 4 storage not low. hasConstraint picks the matching
 * entry flag or network type, and isConstrained reads the state as a Boolean flag or as a
 * NetworkState.
 */
package constraints;

import trackers.BatteryLevelTracker;
import trackers.ChargingTracker;
import trackers.NetworkTracker;
import trackers.StorageTracker;
import trackers.TrackerRegistry;

import model.WorkEntry;

import executor.WorkExecutor;

import tracking.NetworkState;

import android.content.Context;
import android.os.Build;

public final class TrackerConstraintController extends ConstraintController {
    public final int mode;

    public TrackerConstraintController(Context context, WorkExecutor taskExecutor, int mode) {
        // The tracker comes from the TrackerRegistry instance for this context and executor; modes
        // 2 and 3 share the network tracker.
        super(mode == 1 ?
                (BatteryLevelTracker) TrackerRegistry.getInstance(context, taskExecutor).batteryLevelTracker
                : mode == 2 || mode == 3 ?
                (NetworkTracker) TrackerRegistry.getInstance(context, taskExecutor).networkTracker
                : mode == 4 ?
                (StorageTracker) TrackerRegistry.getInstance(context, taskExecutor).storageTracker
                : (ChargingTracker) TrackerRegistry.getInstance(context, taskExecutor).chargingTracker);
        this.mode = mode;
    }

    @Override
    public final boolean hasConstraint(WorkEntry workSpec) {
        return switch (mode) {
            case 0 -> workSpec.constraints.requiresCharging;
            case 1 -> workSpec.constraints.requiresBatteryNotLow;
            case 2 -> workSpec.constraints.networkType == 2;
            case 3 -> {
                int networkType = workSpec.constraints.networkType;
                // Network type 6 counts only on API 30 or later; earlier, only type 3 matches.
                yield networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6);
            }
            default -> workSpec.constraints.requiresStorageNotLow;
        };
    }

    @Override
    public final boolean isConstrained(Object state) {
        return switch (mode) {
            // The Boolean casts are safe from null here, because notifyCallback handles a null
            // state before calling this.
            case 0 -> isFlagConstrained((Boolean) state);
            case 1 -> isFlagConstrained((Boolean) state);
            case 2 -> isNetworkConstrained((NetworkState) state);
            case 3 -> isNetworkConstrained((NetworkState) state);
            default -> isFlagConstrained((Boolean) state);
        };
    }

    public final boolean isNetworkConstrained(NetworkState info) {
        return switch (mode) {
            // Mode 2 needs a connected network that is also validated on API 26 or later; earlier,
            // a connection alone is enough.
            case 2 -> Build.VERSION.SDK_INT >= 26 ? !(info.connected && info.validated) : !info.connected;
            // Mode 3 needs a connected, unmetered network; a connected but metered one blocks the
            // work.
            default -> !(info.connected && !info.metered);
        };
    }

    public final boolean isFlagConstrained(Boolean flag) {
        return switch (mode) {
            // In every mode, a false flag means the work is blocked.
            case 0 -> !flag;
            case 1 -> !flag;
            default -> !flag;
        };
    }
}
