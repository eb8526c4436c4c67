// Stand-in for PRDownloader's Core executors (renamed): a main-thread executor and a worker pool for downloads.
package execution;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHub {
    private static ExecutorHub instance;

    public final Executors executors = new Executors();

    public static synchronized ExecutorHub get() {
        if (instance == null) {
            instance = new ExecutorHub();
        }
        return instance;
    }

    public static final class Executors {
        public final Executor mainThread = new Executor() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable task) {
                handler.post(task);
            }
        };
        /**
         * Three threads here; PRDownloader sizes its download pool from the processor count.
         */
        public final ExecutorService worker = java.util.concurrent.Executors.newFixedThreadPool(3, task -> {
            Thread thread = new Thread(task, "Download");
            thread.setDaemon(true);
            return thread;
        });
    }
}
