// Stand-in for Square Otto's EventHandler (obfuscated s4.e_2): one subscriber method of one object.
package s4;

import java.lang.reflect.Method;

public final class e_2 {
    public final Object a;
    public final Method b;
    /** valid */
    public boolean d = true;

    public e_2(Object target, Method method) {
        this.a = target;
        this.b = method;
        method.setAccessible(true);
    }

    public void handle(Object event) {
        // Unlike Otto, the valid flag d is not checked before invoking.
        try {
            b.invoke(a, event);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not dispatch event " + event.getClass() + " to " + b, e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && ((e_2) o).a == a && ((e_2) o).b.equals(b);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(a) * 31 + b.hashCode();
    }
}
