// Stand-in for Square Otto's EventProducer (obfuscated s4.f_2): one producer method of one object.
package s4;

import java.lang.reflect.Method;

public final class f_2 {
    public final Object a;
    public final Method b;
    /** valid */
    public boolean d = true;

    public f_2(Object target, Method method) {
        this.a = target;
        this.b = method;
        method.setAccessible(true);
    }

    public Object produce() {
        try {
            return b.invoke(a);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not produce from " + b, e);
        }
    }
}
