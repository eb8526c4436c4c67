// Stand-in for Gson's TypeToken: a type and its raw class.
package token;

import construct.TypeUtils;

import java.lang.reflect.Type;

public class TypeInfo {
    public final Type type;
    public final Class rawType;

    public TypeInfo(Type type) {
        this.type = type;
        this.rawType = TypeUtils.rawType(type);
    }
}
