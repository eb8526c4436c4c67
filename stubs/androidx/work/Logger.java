// Stand-in for WorkManager's Logger: tags prefixed "WM-", debug messages to logcat.
package androidx.work;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void t(String tag, String message, Throwable... errors) {
        if (errors.length > 0) {
            Log.d(tag, message, errors[0]);
        } else {
            Log.d(tag, message);
        }
    }
}
