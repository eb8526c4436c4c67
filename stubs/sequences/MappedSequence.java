// Stand-in for kotlin.sequences TransformingSequence.
package sequences;

/**
 * Unlike Kotlin's TransformingSequence, this cannot be iterated.
 */
public class MappedSequence {
    public final Iterable source;
    public final functions.Function1 transform;

    public MappedSequence(Iterable source, functions.Function1 transform) {
        this.source = source;
        this.transform = transform;
    }
}
