// Stand-in for kotlin-reflect NotNullLazyValue: computed on first use by its function.
package resolving;

public class LazyValue {
    public final Resolver resolver;
    public final Object compute;

    public LazyValue(Resolver resolver, Object compute) {
        this.resolver = resolver;
        this.compute = compute;
    }
}
