// Stand-in for an interface implemented only by the merged app.dispatch.Dispatcher (no members used).
package contract;

public interface Component {
}
