// Stand-in for Glide's ModelToResourceClassCache map (renamed).
package collection;

import java.util.HashMap;

public class CacheMap extends HashMap<Object, Object> {
}
