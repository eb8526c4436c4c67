// Stand-in for kotlin-reflect SourceElement.
package descriptors;

public interface SourceElement {
}
