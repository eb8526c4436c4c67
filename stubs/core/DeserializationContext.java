// Stand-in for kotlin-reflect DeserializationContext: the components and the declaration being read.
package core;

public class DeserializationContext {
    public Object components;
    public Object containingDeclaration;
}
