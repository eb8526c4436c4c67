// Stand-in for Lottie's KeyPath (renamed): the layer names a value callback applies to.
package app.keys;

import java.util.Arrays;
import java.util.List;

public class KeyList {
    public final List<String> keys;

    public KeyList(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    @Override
    public String toString() {
        return String.join("/", keys);
    }
}
