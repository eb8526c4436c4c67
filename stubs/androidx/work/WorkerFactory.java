// Stand-in for WorkManager's WorkerFactory: a(context, class name, parameters) makes the worker, or null.
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    public ListenableWorker a(Context context, String className, WorkerParameters params) {
        try {
            return (ListenableWorker) Class.forName(className)
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, params);
        } catch (Exception e) {
            return null;
        }
    }
}
