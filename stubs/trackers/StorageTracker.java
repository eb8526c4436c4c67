// Stand-in for WorkManager's StorageNotLowTracker: storage counts as not low.
package trackers;

import android.content.Context;

public final class StorageTracker extends StateTracker {
    public StorageTracker(Context context) {
        super(context);
    }

    @Override
    public Object readInitialState() {
        return Boolean.TRUE;
    }
}
