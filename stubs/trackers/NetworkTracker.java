// Stand-in for WorkManager's NetworkStateTracker: the active network's state.
package trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tracking.NetworkState;

public final class NetworkTracker extends StateTracker {
    public NetworkTracker(Context context) {
        super(context);
    }

    @Override
    public Object readInitialState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        boolean metered = cm != null && cm.isActiveNetworkMetered();
        boolean notRoaming = info != null && !info.isRoaming();
        return new NetworkState(connected, connected, metered, notRoaming);
    }
}
