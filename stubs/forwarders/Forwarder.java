// Stand-in for a kotlin-reflect lambda: the next element of a generated sequence.
package forwarders;

public class Forwarder {
    public final Object owner;
    public final int kind;

    public Forwarder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
