// Stand-in for app.concurrent.HandlerExecutor = androidx.core HandlerExecutor built as (kind, handler): runs tasks on the Handler's thread.
package app.concurrent;

import android.os.Handler;

public class HandlerExecutor extends executors.HandlerExecutor {
    public final int kind;

    public HandlerExecutor(int kind, Handler handler) {
        super(handler);
        this.kind = kind;
    }
}
