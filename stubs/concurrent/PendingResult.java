// Stand-in for Guava's ListenableFuture as WorkManager uses it: a result that runs listeners when it completes.
package concurrent;

import java.util.concurrent.Executor;

public interface PendingResult {
    void addListener(Runnable listener, Executor executor);
}
