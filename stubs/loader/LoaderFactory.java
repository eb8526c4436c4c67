// Stand-in for Glide's ModelLoaderFactory (renamed).
package loader;

public interface LoaderFactory {
    DataLoader build(LoaderRegistry registry);
}
