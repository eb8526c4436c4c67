// Stand-in for Glide's FactoryPools.FactoryPool (renamed; R8 also merged an executor holder into it, whose first executor runs work).
package exec;

public class ExecutorHolder {
    /** The first executor (an Executor). */
    public Object first;
    public final Object pool;
    public final Object factory;
    public final Object resetter;

    public ExecutorHolder(Object pool, Object factory, Object resetter, int kind) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }
}
