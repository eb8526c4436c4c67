/*
 * Reports whether an active network is available and connected, through one shared instance that
 * remembers the last successful answer. A check that throws, for example when the service lookup
 * fails, prints and logs the exception and returns the remembered state, which starts as false.
 */
package app.ui.callbacks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class ConnectivityChecker {
  public static final ConnectivityChecker INSTANCE;
  public boolean connected = false;
  static {
    ConnectivityChecker inst = new ConnectivityChecker();
    inst.connected = false;
    INSTANCE = inst;
  }

  public final boolean isConnected(Context context) {
    try {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
      NetworkInfo activeNet = cm.getActiveNetworkInfo();
      // A null active network counts as disconnected.
      boolean connectedState = activeNet != null && activeNet.isAvailable() && activeNet.isConnected();
      this.connected = connectedState;
      return connectedState;
    } catch (Exception ex) {
      StringBuilder sb = new StringBuilder("CheckConnectivity Exception: ");
      sb.append(ex.getMessage());
      System.out.println(sb.toString());
      Log.v("connectivity", ex.toString());
      // Fall back to the last known state.
      return this.connected;
    }
  }
}
