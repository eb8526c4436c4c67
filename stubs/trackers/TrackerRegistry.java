// Stand-in for WorkManager's Trackers: one tracker of each device state per process.
package trackers;

import android.content.Context;

import executor.WorkExecutor;

public final class TrackerRegistry {
    private static TrackerRegistry instance;

    public final BatteryLevelTracker batteryLevelTracker;
    public final ChargingTracker chargingTracker;
    public final NetworkTracker networkTracker;
    public final StorageTracker storageTracker;

    private TrackerRegistry(Context context) {
        batteryLevelTracker = new BatteryLevelTracker(context);
        chargingTracker = new ChargingTracker(context);
        networkTracker = new NetworkTracker(context);
        storageTracker = new StorageTracker(context);
    }

    public static synchronized TrackerRegistry getInstance(Context context, WorkExecutor executor) {
        if (instance == null) {
            instance = new TrackerRegistry(context);
        }
        return instance;
    }
}
