// Stand-in for kotlinx.coroutines IncompleteStateBox: a completed value boxed with its state.
package jobs;

public class Completed {
    public final Deferred state;

    public Completed(Deferred state) {
        this.state = state;
    }
}
