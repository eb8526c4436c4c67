// Stand-in for WorkManager's Data: the key-value input of a work item (b reads a string).
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    public final Map<String, Object> values = new HashMap<>();

    public String b(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }
}
