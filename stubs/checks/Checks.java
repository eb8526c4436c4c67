// Stand-in for Kotlin Intrinsics and small kotlin-reflect helpers used by one lambda class.
package checks;

import java.util.Collections;
import java.util.List;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }

    public static requests.ChildRequest childRequest(requests.Request request, loaders.Loader loader) {
        return new requests.ChildRequest();
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }

    /**
     * Throws IllegalStateException here, whereas Kotlin throws
     * UninitializedPropertyAccessException with the same message.
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static Class loadClass(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static names.QualifiedId idAt(metadata.NameTable table, int index) {
        String name = table.names.get(index);
        int cut = name.lastIndexOf(47);
        return new names.QualifiedId(new names.Path(cut < 0 ? "" : name.substring(0, cut).replace((char) 47, (char) 46)),
                new names.Name(name.substring(cut + 1)));
    }
}
