// Stand-in for kotlin-reflect SourceElement (Java source).
package caches;

public interface SourceElement {
}
