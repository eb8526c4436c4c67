// Stand-in for kotlin.sequences generateSequence: here the sequence of the start value alone.
package collections;

import java.util.Collections;

public final class Generators {
    private Generators() {
    }

    public static Iterable generate(types.Sequence start, forwarders.Forwarder next) {
        return start;
    }

    public static Iterable generate(names.QualifiedId start, Object next) {
        return Collections.singletonList(start);
    }
}
