// Stand-in for Glide's DrawableResource (renamed): holds a drawable.
package drawable;

public class DrawableResource {
    public final Object drawable;

    public DrawableResource(Object drawable) {
        this.drawable = drawable;
    }

    public Object get() {
        return drawable;
    }
}
