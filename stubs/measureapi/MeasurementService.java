// Stand-in for the platform's android.adservices.measurement.MeasurementManager as ads-adservices wraps it.
package measureapi;

import android.content.Context;

public class MeasurementService extends com.bumptech.glide.c_2 {
    public final android.adservices.measurement.MeasurementManager platform;

    public MeasurementService(Context context) {
        this.platform = context.getSystemService(android.adservices.measurement.MeasurementManager.class);
    }
}
