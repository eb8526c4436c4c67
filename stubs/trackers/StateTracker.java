// Stand-in for WorkManager's ConstraintTracker: a device state (read once when the first listener comes) and its listeners.
package trackers;

import android.content.Context;

import androidx.work.Logger;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class StateTracker {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    public final Context context;
    public final Object lock = new Object();
    public final Set listeners = new LinkedHashSet();
    public Object currentState;

    protected StateTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract Object readInitialState();

    /** Starts following the state (this stand-in reads it only once). */
    public void startTracking() {
    }

    public void stopTracking() {
    }

    public void removeListener(Object listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }
}
