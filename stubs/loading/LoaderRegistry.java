// Stand-in for Glide's MultiModelLoaderFactory (renamed): builds the loader for a model and data class.
package loading;

public interface LoaderRegistry {
    DataLoader build(Class modelClass, Class dataClass);
}
