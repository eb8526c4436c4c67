// Stand-in for Lottie's LottieTask: holds a result and the listeners for its value and its failure (the app's d_2 kind 28 tells them on the main thread).
package task;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class ResultTask {
    public volatile TaskResult result;
    public final Set<ResultListener> listeners = new LinkedHashSet<>();
    public final Set<ResultListener> failureListeners = new LinkedHashSet<>();

    public synchronized ResultTask addListener(ResultListener listener) {
        if (result != null && result.value != null) {
            listener.onResult(result.value);
        }
        listeners.add(listener);
        return this;
    }

    /** Tells the failure listeners of {@code task} about {@code error}; logs it when there are none. */
    public static void dispatchError(ResultTask task, Throwable error) {
        ArrayList<ResultListener> copy;
        synchronized (task) {
            copy = new ArrayList<>(task.failureListeners);
        }
        if (copy.isEmpty()) {
            Log.w("LOTTIE", "Lottie encountered an error but no failure listener was added:", error);
            return;
        }
        for (ResultListener l : copy) {
            l.onResult(error);
        }
    }
}
