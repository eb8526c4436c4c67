// Stand-in for an owner type passed with a name to app.dispatch.Dispatcher (kind 16).
package layout;

public interface LayoutOwner {
}
