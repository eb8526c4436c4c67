// Stand-in for kotlin-metadata ClassId: a class by its qualified name ("a/b/C.D").
package names;

public final class ClassId {
    public final String qualifiedName;

    public ClassId(String qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassId && ((ClassId) o).qualifiedName.equals(qualifiedName);
    }

    @Override
    public int hashCode() {
        return qualifiedName.hashCode();
    }

    @Override
    public String toString() {
        return qualifiedName;
    }
}
