// Stand-in for Glide's Executors (renamed): the main-thread executor.
package app.executors;

import app.concurrent.CallbackExecutor;

public final class ExecutorPool {
    public static final CallbackExecutor mainThread = new CallbackExecutor();

    private ExecutorPool() {}
}
