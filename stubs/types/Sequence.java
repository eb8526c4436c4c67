// Stand-in for kotlin.sequences.Sequence.
package types;

public interface Sequence extends Iterable {
}
