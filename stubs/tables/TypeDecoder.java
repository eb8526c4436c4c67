// Stand-in for kotlin-reflect TypeDeserializer: its context.
package tables;

public class TypeDecoder {
    public Object context;
}
