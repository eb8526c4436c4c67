// Stand-in for Lottie's JsonReader (renamed): the shared escape table of the readers.
package app.reader;

public abstract class JsonReader {
    public static final String[] stringTable = json.JsonEscapes.REPLACEMENT_CHARS;
}
