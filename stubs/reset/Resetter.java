// Stand-in for Glide's FactoryPools.Resetter (renamed).
package reset;

public interface Resetter {
    void reset(Object object);
}
