// Stand-in for Glide's ByteArrayLoader.Converter (renamed).
package loader;

public interface ByteConverter {
    Class getDataClass();

    Object convert(byte[] bytes);
}
