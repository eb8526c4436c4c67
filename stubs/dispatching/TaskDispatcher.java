// Stand-in for kotlinx CoroutineDispatcher (renamed): runs tasks, and says whether it wants them dispatched.
package dispatching;

import limited.BoundedDispatcher;

public abstract class TaskDispatcher {
    public abstract boolean needsDispatch();

    public abstract void dispatch(BoundedDispatcher context, Runnable task);
}
