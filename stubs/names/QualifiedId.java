// Stand-in for kotlin-metadata ClassId: a package path and a class name.
package names;

public final class QualifiedId {
    public final Path packagePath;
    public final Name name;
    public final boolean isLocal;

    public QualifiedId(Path packagePath, Name name) {
        this.packagePath = packagePath;
        this.name = name;
        // Always false in this stub, while kotlin-metadata's ClassId can mark local classes.
        this.isLocal = false;
    }

    public QualifiedId child(Name child) {
        return new QualifiedId(packagePath, new Name(name.value + "." + child.value));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedId && ((QualifiedId) o).packagePath.equals(packagePath) && ((QualifiedId) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return packagePath.hashCode() * 31 + name.hashCode();
    }
}
