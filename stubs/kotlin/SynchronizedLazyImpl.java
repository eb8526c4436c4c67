// Stand-in for Kotlin's lazy { } (SynchronizedLazyImpl): computes the value once, on first getValue().
package kotlin;

import functions.Function0;

public final class SynchronizedLazyImpl implements Lazy {
    private Function0 initializer;
    private Object value;
    private boolean initialized;

    public SynchronizedLazyImpl(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initialized;
    }
}
