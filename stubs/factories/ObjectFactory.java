// Stand-in for Glide's FactoryPools.Factory (renamed): creates a new object.
package factories;

public interface ObjectFactory {
    Object createHasher();
}
