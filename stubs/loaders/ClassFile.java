// Stand-in for kotlin-reflect ReflectJavaClass: a Java class by its path.
package loaders;

public class ClassFile implements sources.ClassSource {
    private final names.Path path;

    public ClassFile(names.Path path) {
        this.path = path;
    }

    public names.Path getPath() {
        return path;
    }
}
