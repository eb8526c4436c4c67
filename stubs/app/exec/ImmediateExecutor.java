// Stand-in for Glide's direct Executor (renamed): runs on the calling thread.
package app.exec;

import java.util.concurrent.Executor;

public class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
