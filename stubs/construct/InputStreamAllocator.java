// Stand-in for Gson's UnsafeAllocator through ObjectInputStream.newInstance(Class, Class).
package construct;

import common.BaseState;

import java.lang.reflect.Method;

public final class InputStreamAllocator extends BaseState {
    private final Method newInstance;

    public InputStreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object newInstance(Class c) throws Exception {
        return newInstance.invoke(null, c, Object.class);
    }
}
