// Stand-in for Glide's UriLoader (renamed), built with its fetcher factory.
package loader;

public class UriStreamLoader implements DataLoader {
    public final Object factory;

    public UriStreamLoader(Object factory) {
        this.factory = factory;
    }
}
