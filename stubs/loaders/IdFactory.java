// Stand-in for kotlin-reflect classId of a Java class.
package loaders;

public final class IdFactory {
    private IdFactory() {
    }

    public static names.QualifiedId of(Object type) {
        if (!(type instanceof Class)) {
            return null;
        }
        Class c = (Class) type;
        Package p = c.getPackage();
        // Nested classes get only their simple name, unlike kotlin-reflect's nested class ids.
        return new names.QualifiedId(new names.Path(p == null ? "" : p.getName()), new names.Name(c.getSimpleName()));
    }
}
