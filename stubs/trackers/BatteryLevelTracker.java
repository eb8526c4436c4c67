// Stand-in for WorkManager's BatteryNotLowTracker: true unless the level is at or below 15 % while unplugged.
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import intents.StickyIntents;

public final class BatteryLevelTracker extends StateTracker {
    public BatteryLevelTracker(Context context) {
        super(context);
    }

    @Override
    public Object readInitialState() {
        Intent battery = StickyIntents.getStickyIntent(context, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return Boolean.TRUE;
        }
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return plugged != 0 || scale <= 0 || level / (float) scale > 0.15f;
    }
}
