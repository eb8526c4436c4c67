// Stand-in for Glide's ByteArrayLoader.Converter (renamed).
package loading;

public interface ByteConverter {
    Class getDataClass();

    Object wrapBytes(byte[] bytes);
}
