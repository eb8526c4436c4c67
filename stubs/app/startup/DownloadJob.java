// Stand-in for app.startup.DownloadJob = androidx.startup Initializer: creates one component and names the initializers it depends on.
package app.startup;

import android.content.Context;

import java.util.List;

public interface DownloadJob {
    Object create(Context context);

    List<Class<? extends DownloadJob>> dependencies();
}
