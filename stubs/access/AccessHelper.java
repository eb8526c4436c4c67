// Stand-in for Gson's ReflectionAccessor: makes a constructor callable.
package access;

import java.lang.reflect.AccessibleObject;

public class AccessHelper {
    public static final Object INSTANCE = new AccessHelper();

    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
