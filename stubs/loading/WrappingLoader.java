// Stand-in for Glide's ByteArrayLoader (renamed): wraps bytes with its converter.
package loading;

public class WrappingLoader implements DataLoader {
    public final ByteConverter converter;

    public WrappingLoader(ByteConverter converter) {
        this.converter = converter;
    }
}
