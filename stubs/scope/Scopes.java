// Stand-in for kotlinx.coroutines CoroutineScope(context): here the scope is its executor.
package scope;

import java.util.concurrent.Executor;

public final class Scopes {
    private Scopes() {
    }

    public static Executor create(Executor dispatcher) {
        return dispatcher;
    }
}
