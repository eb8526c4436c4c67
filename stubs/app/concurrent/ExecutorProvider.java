// Stand-in for Glide's Executors (renamed): the direct executor.
package app.concurrent;

import app.exec.ImmediateExecutor;

public final class ExecutorProvider {
    public static final ImmediateExecutor immediate = new ImmediateExecutor();

    private ExecutorProvider() {}
}
