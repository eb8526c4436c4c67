// Stand-in for kotlin-metadata NameResolverImpl over a string table.
package serialization;

import java.util.List;

public final class NameResolverImpl implements NameResolver {
    private final List<String> strings;

    public NameResolverImpl(List<String> strings) {
        this.strings = strings;
    }

    @Override
    public String getString(int index) {
        return strings.get(index);
    }

    @Override
    public String getQualifiedClassName(int index) {
        // With no qualified-name table, this returns the plain string.
        return strings.get(index);
    }
}
