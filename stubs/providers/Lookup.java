// Stand-in for kotlin-reflect LazyJavaPackageScope.FindClassRequest.
package providers;

public class Lookup {
    public names.Name name;
    public sources.ClassSource source;
}
