// Stand-in for Glide's ModelLoaderFactory (renamed).
package loaders;

public interface LoaderFactory {
    Loader createLoader(MultiLoaderFactory multiFactory);
}
