// Stand-in for one of Glide's ModelLoaders (renamed), built by a factory object.
package loading;

public class MediaLoader implements DataLoader {
    public final Object factory;
    public final int kind;

    public MediaLoader(Object factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
