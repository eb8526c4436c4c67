// Stand-in for WorkManager's BatteryChargingTracker: whether the device is plugged in.
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import intents.StickyIntents;

public final class ChargingTracker extends StateTracker {
    public ChargingTracker(Context context) {
        super(context);
    }

    @Override
    public Object readInitialState() {
        Intent battery = StickyIntents.getStickyIntent(context, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }
}
