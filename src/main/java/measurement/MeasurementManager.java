/*
 * Abstract entry point for measurement registration. obtain wraps a MeasurementService in a
 * MeasurementManagerImpl only when the device supports it, and returns null otherwise, so callers
 * must check the result.
 */
package measurement;

import adservices.AdServicesInfo;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

import measureapi.MeasurementService;

import util.Preconditions;

public abstract class MeasurementManager {
    public abstract future.ResultFuture registerSource(Uri uri, InputEvent inputEvent);

    public static final MeasurementManagerImpl obtain(Context context) {
        Preconditions.checkNotNull(context, "context");
        StringBuilder sb = new StringBuilder("AdServicesInfo.version=");
        int sdkInt = Build.VERSION.SDK_INT;
        AdServicesInfo adServicesInfo = AdServicesInfo.INSTANCE;
        // The AdServices version is read only on API 30 or above; below that 0 is logged.
        sb.append(sdkInt >= 30 ? adServicesInfo.version() : 0);
        Log.d("MeasurementManager", sb.toString());
        MeasurementService service = null;
        // the service is only available on API 30+ with AdServices version 5 or newer
        if (sdkInt < 30 || adServicesInfo.version() < 5) {
            service = null;
        } else {
            service = new MeasurementService(context);
        }
        if (service != null) {
            return new MeasurementManagerImpl(service);
        }
        // For example, API 33 with AdServices version 4 fails the check above and gets null.
        return null;
    }
}
