// Stand-in for kotlin-metadata NameResolver (name table).
package metadata;

import java.util.ArrayList;
import java.util.List;

public class NameTable {
    public final List<String> names = new ArrayList<>();
}
