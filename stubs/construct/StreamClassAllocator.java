// Stand-in for Gson's UnsafeAllocator through ObjectStreamClass.newInstance(Class, int).
package construct;

import common.BaseState;

import java.lang.reflect.Method;

public final class StreamClassAllocator extends BaseState {
    private final int constructorId;
    private final Method newInstance;

    public StreamClassAllocator(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    public Object newInstance(Class c) throws Exception {
        return newInstance.invoke(null, c, constructorId);
    }
}
