// Stand-in for kotlin-reflect DeserializationContext: its name table and components.
package decoding;

public class Session {
    public Object nameTable;
    public Object components;
}
