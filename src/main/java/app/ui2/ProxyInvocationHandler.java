/*
 * Forwards each call on a dynamic proxy to the wrapped ContentRequest. It looks the method up
 * again, by name and parameter types, through the class loader that loaded the target.
 */
package app.ui2;

import app.content.ContentRequest;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final Object target;

    public ProxyInvocationHandler(ContentRequest target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object obj = this.target;
        try {
            // The declaring class is reloaded by name through the target's loader, so an interface
            // loaded elsewhere can match the target's copy. getDeclaredMethod finds only methods
            // declared directly on that class.
            return Class.forName(method.getDeclaringClass().getName(), true, obj.getClass().getClassLoader()).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(obj, args);
        } catch (InvocationTargetException e) {
            // Unwrapping rethrows the target's own exception instead of the reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e2) {
            throw new RuntimeException("Reflection failed for method " + method, e2);
        }
    }
}
