// Stand-in for a kotlin-reflect memo table of descriptors by index.
package tables;

import java.util.HashMap;
import java.util.Map;

public class Table {
    public final Map entries = new HashMap();
}
