// Stand-in for Glide 3's GenericLoaderFactory (renamed): the loader for a model and data class.
package model;

public interface LoaderRegistry {
    ModelLoader loaderFor(Class modelClass, Class dataClass);
}
