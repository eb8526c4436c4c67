// Stand-in for androidx.core ResourcesCompat.FontCallback (app name fonts.DownloadRequestFactory; moved out of package "fonts", which hides Robolectric's font assets on the classpath): told when a font has loaded or failed.
package fontcallback;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class DownloadRequestFactory {
    public DownloadRequestFactory() {
    }

    public abstract void onLoaded(Typeface typeface);

    public abstract void onLoadFailed(int reason);

}
