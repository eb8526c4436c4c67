// Stand-in for Gson used to read one JSON value: decode(class, json).
package json;

public class JsonDecoder {
    public Object decode(Class type, String json) {
        return new JsonConverter().fromJson(json, type);
    }
}
