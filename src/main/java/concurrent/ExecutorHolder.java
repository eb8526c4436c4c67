package concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's executors: a background pool and the main thread.
 */
public final class ExecutorHolder {
    /** Background executor with the given number of threads. */
    public final Executor instance;
    /** Posts to the main thread's looper. */
    public final Executor mainThread;

    public ExecutorHolder(int threads) {
        this.instance = Executors.newFixedThreadPool(threads);
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainThread = handler::post;
    }
}
