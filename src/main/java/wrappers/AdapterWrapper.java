package wrappers;

/** Wraps a kind-12 MediaAdapter. */
public class AdapterWrapper {
    public final Object adapter;

    public AdapterWrapper(Object adapter) {
        this.adapter = adapter;
    }
}
