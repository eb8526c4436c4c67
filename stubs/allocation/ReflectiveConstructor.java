// Stand-in for Gson's last-resort ObjectConstructor: allocates the raw type without a constructor.
package allocation;

import common.BaseState;
import construct.InstanceFactory;

import java.lang.reflect.Type;

public final class ReflectiveConstructor implements InstanceFactory {
    public Object owner;
    public Class rawType;
    public Type type;
    public BaseState allocator;

    @Override
    public Object createInstance() {
        try {
            return allocator.newInstance(rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create an instance of " + type
                    + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
