// Stand-in for executors.HandlerExecutor = androidx.core HandlerExecutor: an Executor that posts to a Handler.
package executors;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class HandlerExecutor implements Executor {
    private final Handler mHandler;

    public HandlerExecutor(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!mHandler.post(command)) throw new RejectedExecutionException(mHandler + " is shutting down");
    }
}
