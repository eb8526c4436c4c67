// Stand-in for kotlin-metadata NameResolver: strings and qualified class names by index.
package serialization;

public interface NameResolver {
    String getString(int index);

    String getQualifiedClassName(int index);
}
