// Stand-in for kotlin-reflect class finders (Java and Kotlin binary classes by class id): nothing is found here.
package caches;

public class ClassFinder {
    public ClassLoader classLoader;

    public loaders.ClassFile findClassFile(names.QualifiedId id) {
        return null;
    }

    public Cache findClass(names.QualifiedId id) {
        return null;
    }
}
