// Stand-in for Gson's collection ObjectConstructors (renamed, R8 lambda group): kind 0 a TreeMap, 1 a TreeSet, 2 an ArrayList.
package drawable;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

import construct.InstanceFactory;

public class DrawableDecoder implements InstanceFactory {
    public final int kind;

    public DrawableDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createInstance() {
        switch (kind) {
            case 0:
                return new TreeMap();
            case 1:
                return new TreeSet();
            default:
                return new ArrayList();
        }
    }
}
