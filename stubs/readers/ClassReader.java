// Stand-in for kotlin-reflect DeserializedDescriptorResolver: reads class data (none here).
package readers;

public class ClassReader {
    public filters.Components components;

    public filters.ClassData readClass(caches.Cache cache) {
        return null;
    }
}
