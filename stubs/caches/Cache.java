// Stand-in for kotlin-reflect KotlinJvmBinaryClass: a class and its metadata header kind.
package caches;

public class Cache {
    public final Object type;
    public final Header header = new Header();

    public Cache(Object type) {
        this.type = type;
    }

    public static class Header {
        public kinds.Kind kind = kinds.Kind.UNKNOWN;
    }
}
