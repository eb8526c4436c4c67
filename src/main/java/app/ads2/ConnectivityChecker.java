/*
 * Singleton that reports whether the active network is both available and connected, and remembers
 * the last answer. If querying the system service throws, it returns the remembered answer
 * instead, which is false before any successful check.
 */
package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class ConnectivityChecker {
    public static final ConnectivityChecker INSTANCE = new ConnectivityChecker();
    public boolean connected;

    public ConnectivityChecker() {
        this.connected = false;
    }

    public final boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            boolean available = false;
            // A null active network counts as offline.
            if (info != null) {
                if (info.isAvailable() && info.isConnected()) {
                    available = true;
                }
            }
            this.connected = available;
            return available;
        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
            return this.connected;
        }
    }
}
