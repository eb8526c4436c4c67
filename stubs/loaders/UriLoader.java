// Stand-in for Glide's UriLoader (renamed), built with its fetcher factory.
package loaders;

public class UriLoader implements Loader {
    public final Object factory;

    public UriLoader(Object factory) {
        this.factory = factory;
    }
}
