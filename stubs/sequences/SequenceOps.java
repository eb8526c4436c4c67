// Stand-in for kotlin.sequences map.
package sequences;

public final class SequenceOps {
    private SequenceOps() {
    }

    /**
     * Takes any Iterable here, while Kotlin's map is an extension on Sequence.
     */
    public static MappedSequence map(Iterable source, functions.Function1 transform) {
        return new MappedSequence(source, transform);
    }
}
