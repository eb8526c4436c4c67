// Stand-in for Gson's default collection constructors: 0 a LinkedHashMap, 1 a LinkedHashSet, 2 a ConcurrentSkipListMap.
package construct;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ContainerFactory implements InstanceFactory {
    private final int kind;

    public ContainerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createInstance() {
        switch (kind) {
            case 0:
                return new LinkedHashMap();
            case 1:
                return new LinkedHashSet();
            default:
                return new ConcurrentSkipListMap();
        }
    }
}
