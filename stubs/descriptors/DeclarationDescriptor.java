// Stand-in for kotlin-reflect DeclarationDescriptor.
package descriptors;

public interface DeclarationDescriptor {
}
