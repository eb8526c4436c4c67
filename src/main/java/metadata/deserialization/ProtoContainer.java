/*
 * Bundles the name resolver, type table and source element that deserialization needs for one
 * declaration container. Each subclass supplies its qualified name through getFqName.
 */
package metadata.deserialization;

import descriptors.SourceElement;
import names.FqName;
import serialization.NameResolver;
import serialization.TypeTable;

public abstract class ProtoContainer {
    public final NameResolver nameResolver;
    public final TypeTable typeTable;
    public final SourceElement containerSource;

    @Override
    public final String toString() {
        // For example, a PackageContext for a.b prints as "PackageContext: a.b".
        return getClass().getSimpleName() + ": " + getFqName();
    }

    public abstract FqName getFqName();

    public ProtoContainer(NameResolver nameResolver, TypeTable typeTable, SourceElement containerSource) {
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.containerSource = containerSource;
    }
}
