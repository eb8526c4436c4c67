// Stand-in for WorkManager's TaskExecutor.
package executor;

import java.util.concurrent.Executor;

public interface WorkExecutor {
    Executor getBackgroundExecutor();
}
