// Stand-in for Gson (renamed): hands on to Gson, with the field names of the renamed @JsonField/@JsonKey annotations.
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jsonannotation.JsonField;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class JsonConverter {
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(JsonConverter::name).create();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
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
