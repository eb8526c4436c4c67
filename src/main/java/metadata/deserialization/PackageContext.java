/*
 * Gives the ProtoContainer for a package, with getFqName returning the package name given at
 * construction. It is a thin leaf over the shared resolver, type table and source.
 */
package metadata.deserialization;

import names.FqName;
import serialization.NameResolver;
import serialization.TypeTable;
import sources.ContainerSource;
import util.Preconditions;

public final class PackageContext extends ProtoContainer {
    public final FqName fqName;

    public PackageContext(FqName fqName, NameResolver nameResolver, TypeTable typeTable, ContainerSource containerSource) {
        super(nameResolver, typeTable, containerSource);
        // These checks run only after super has stored the fields, because Java requires the super
        // call first. containerSource is not checked, so it may be null.
        Preconditions.checkNotNullParameter(fqName, "fqName");
        Preconditions.checkNotNullParameter(nameResolver, "nameResolver");
        Preconditions.checkNotNullParameter(typeTable, "typeTable");
        this.fqName = fqName;
    }

    @Override // ProtoContainer
    public final FqName getFqName() {
        return this.fqName;
    }
}
