// Stand-in for Gson's EnumSet ObjectConstructor (renamed, R8 lambda): a new empty EnumSet of the type's element enum.
package target;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import construct.InstanceFactory;

public class ImageTarget implements InstanceFactory {
    /** The constructor finder that made this factory. */
    public Object owner;
    public Type type;

    @Override
    public Object createInstance() {
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return EnumSet.noneOf((Class) element);
            }
        }
        throw new RuntimeException("Invalid EnumSet type: " + type);
    }
}
