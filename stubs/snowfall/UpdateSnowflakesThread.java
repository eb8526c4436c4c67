// Stand-in for snowfall.UpdateSnowflakesThread = renamed android-snowfall worker thread: a started HandlerThread whose Handler is made on first use.
package snowfall;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.Lazy;

public class UpdateSnowflakesThread extends HandlerThread {
    private Handler mHandler;
    public final Lazy<Handler> handler = new Lazy<Handler>() {
        @Override
        public synchronized Handler getValue() {
            if (mHandler == null) mHandler = new Handler(getLooper());
            return mHandler;
        }

        @Override
        public synchronized boolean isInitialized() {
            return mHandler != null;
        }
    };

    public UpdateSnowflakesThread(int kind) {
        super("SnowflakesComputations");
        start();
    }
}
