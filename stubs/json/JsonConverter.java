// Stand-in for Gson: writes an object's fields as JSON and reads JSON back into objects, by reflection (field names, or @JsonField/@JsonKey names; nulls left out).
package json;

import jsonannotation.JsonField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonConverter {

    public String toJson(Object value) {
        try {
            Object json = write(value);
            return json == null ? "null" : json instanceof String ? JSONObject.quote((String) json) : json.toString();
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Object fromJson(String json, Type type) {
        try {
            return read(new JSONTokener(json).nextValue(), type, type);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read JSON as " + type, e);
        }
    }

    private Object write(Object value) throws JSONException, IllegalAccessException {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                Object item = write(Array.get(value, i));
                array.put(item == null ? JSONObject.NULL : item);
            }
            return array;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object o : (Collection) value) {
                Object item = write(o);
                array.put(item == null ? JSONObject.NULL : item);
            }
            return array;
        }
        JSONObject object = new JSONObject();
        if (value instanceof Map) {
            for (Map.Entry e : ((Map<?, ?>) value).entrySet()) {
                Object item = write(e.getValue());
                if (item != null) {
                    object.put(String.valueOf(e.getKey()), item);
                }
            }
            return object;
        }
        for (Field field : fields(value.getClass())) {
            Object item = write(field.get(value));
            if (item != null) {
                object.put(name(field), item);
            }
        }
        return object;
    }

    private Object read(Object json, Type type, Type owner) throws Exception {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        type = resolve(type, owner);
        Class raw = construct.TypeUtils.rawType(type);
        if (raw == String.class) {
            return json.toString();
        }
        if (raw == int.class || raw == Integer.class) {
            return ((Number) json).intValue();
        }
        if (raw == long.class || raw == Long.class) {
            return ((Number) json).longValue();
        }
        if (raw == double.class || raw == Double.class) {
            return ((Number) json).doubleValue();
        }
        if (raw == float.class || raw == Float.class) {
            return ((Number) json).floatValue();
        }
        if (raw == short.class || raw == Short.class) {
            return ((Number) json).shortValue();
        }
        if (raw == byte.class || raw == Byte.class) {
            return ((Number) json).byteValue();
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return json;
        }
        if (raw.isEnum()) {
            return Enum.valueOf(raw, json.toString());
        }
        if (raw.isArray()) {
            JSONArray array = (JSONArray) json;
            Type component = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : raw.getComponentType();
            Object result = Array.newInstance(construct.TypeUtils.rawType(resolve(component, owner)), array.length());
            for (int i = 0; i < array.length(); i++) {
                Array.set(result, i, read(array.get(i), component, owner));
            }
            return result;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            JSONArray array = (JSONArray) json;
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            Collection result = raw.isInterface() ? new ArrayList() : (Collection) newInstance(raw);
            for (int i = 0; i < array.length(); i++) {
                result.add(read(array.get(i), item, owner));
            }
            return result;
        }
        if (Map.class.isAssignableFrom(raw)) {
            JSONObject object = (JSONObject) json;
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map result = raw.isInterface() ? new LinkedHashMap() : (Map) newInstance(raw);
            for (java.util.Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                result.put(key, read(object.get(key), item, owner));
            }
            return result;
        }
        if (raw == Object.class) {
            return json;
        }
        JSONObject object = (JSONObject) json;
        Object result = newInstance(raw);
        for (Field field : fields(raw)) {
            String name = name(field);
            if (object.has(name)) {
                field.set(result, read(object.get(name), field.getGenericType(), type));
            }
        }
        return result;
    }

    /** A type variable of {@code owner}'s class replaced by the argument given in {@code owner}. */
    private static Type resolve(Type type, Type owner) {
        if (type instanceof TypeVariable && owner instanceof ParameterizedType) {
            TypeVariable[] vars = construct.TypeUtils.rawType(owner).getTypeParameters();
            for (int i = 0; i < vars.length; i++) {
                if (vars[i].getName().equals(((TypeVariable) type).getName())) {
                    return ((ParameterizedType) owner).getActualTypeArguments()[i];
                }
            }
        }
        if (type instanceof TypeVariable) {
            return ((TypeVariable) type).getBounds()[0];
        }
        if (type instanceof WildcardType) {
            return ((WildcardType) type).getUpperBounds()[0];
        }
        return type;
    }

    private static Object newInstance(Class raw) throws Exception {
        Constructor c = raw.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    private static List<Field> fields(Class c) {
        List<Field> list = new ArrayList<>();
        for (Class k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String name(Field field) {
        JsonField a = field.getAnnotation(JsonField.class);
        if (a != null) {
            return a.value();
        }
        JsonKey b = field.getAnnotation(JsonKey.class);
        return b != null ? b.value() : field.getName();
    }
}
