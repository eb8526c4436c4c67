package app.decode;

/** What the designs list asks the image loader for: a decoded image to show. */
public final class DecodedImage {
    private DecodedImage() {}
}
