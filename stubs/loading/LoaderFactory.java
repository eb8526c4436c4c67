// Stand-in for Glide's ModelLoaderFactory (renamed).
package loading;

public interface LoaderFactory {
    DataLoader buildLoader(LoaderRegistry registry);
}
