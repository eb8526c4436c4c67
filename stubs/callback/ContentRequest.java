// Stand-in for an image picker library lambda group (renamed): the camera presenter's result callback.
package callback;

public class ContentRequest {
    public final Object owner;
    public final int kind;

    public ContentRequest(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
