// Stand-in for Gson's UnsafeAllocator through sun.misc.Unsafe.allocateInstance.
package construct;

import common.BaseState;

import java.lang.reflect.Method;

public final class UnsafeAllocator extends BaseState {
    private final Object unsafe;
    private final Method allocateInstance;

    public UnsafeAllocator(Object unsafe, Method allocateInstance) {
        this.unsafe = unsafe;
        this.allocateInstance = allocateInstance;
    }

    @Override
    public Object newInstance(Class c) throws Exception {
        return allocateInstance.invoke(unsafe, c);
    }
}
