// Stand-in for WorkManager's ListenableWorker: a unit of background work with its context and parameters.
package androidx.work;

import android.content.Context;

import concurrent.PendingResult;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    /**
     * Neither argument is checked for null here, whereas the real constructor throws
     * IllegalArgumentException for either.
     */
    public ListenableWorker(Context context, WorkerParameters params) {
        this.appContext = context.getApplicationContext();
        this.params = params;
    }

    public Context getApplicationContext() {
        return appContext;
    }

    public Data getInputData() {
        return params.inputData;
    }

    public UUID getId() {
        return params.id;
    }

    public WorkerFactory getWorkerFactory() {
        return params.workerFactory;
    }

    public Object getTaskExecutor() {
        return params.taskExecutor;
    }

    public Executor getBackgroundExecutor() {
        return params.backgroundExecutor;
    }

    public abstract PendingResult startWork();
}
