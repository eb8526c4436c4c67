// Stand-in for kotlinx.coroutines JobSupport: its current state.
package jobs;

public class Pending {
    private volatile Object state;

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }
}
