// Stand-in for kotlin-reflect LazyJavaClassMemberScope: its class, known names and loaders, and member lookup (no members here).
package providers;

import java.util.ArrayList;
import java.util.function.Supplier;

public class Provider {
    public containers.Container owner;
    public Supplier knownNames;
    public Supplier loaders;

    public static ArrayList collectMembers(Provider provider, names.Name name) {
        return new ArrayList();
    }

    public static ArrayList collectExtras(Provider provider, names.Name name) {
        return new ArrayList();
    }
}
