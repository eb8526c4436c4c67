package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background executor that preloads editor fonts. */
public final class ExecutorHolder {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
