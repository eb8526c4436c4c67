// Stand-in for okio's Options: an indexed list of byte strings to match.
package bytes;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Keeps duplicates, unlike okio's Options.of, which rejects them.
 */
public final class ByteOptions extends AbstractList<ByteString> implements RandomAccess {
    private final ByteString[] byteStrings;

    private ByteOptions(ByteString[] byteStrings) {
        this.byteStrings = byteStrings;
    }

    public static ByteOptions of(ByteString... byteStrings) {
        return new ByteOptions(byteStrings.clone());
    }

    @Override
    public ByteString get(int index) {
        return byteStrings[index];
    }

    @Override
    public int size() {
        return byteStrings.length;
    }
}
