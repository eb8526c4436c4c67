// Stand-in for Glide's MultiModelLoaderFactory (renamed).
package loaders;

public class MultiLoaderFactory {
}
