// Stand-in for kotlinx.coroutines Dispatchers.Default: a shared pool of background threads.
package dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DispatcherProvider {
    public static final Executor dispatcher = Executors.newCachedThreadPool();

    private DispatcherProvider() {
    }
}
