// Stand-in for kotlin-reflect JavaResolverComponents: the parts a lookup needs.
package requests;

public class Settings {
    public resolving.Storage storage;
    public Object sources;
    public caches.ClassFinder fileFinder;
    public caches.ClassFinder classFinder;
    public Object state;
    public readers.ClassReader reader;
}
