// Stand-in for kotlin's EmptyCoroutineContext (renamed): the context a failing queued task is reported with.
package coroutines;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
