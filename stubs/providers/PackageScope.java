// Stand-in for kotlin-reflect LazyJavaPackageScope.
package providers;

public class PackageScope {
    public flows.Flow flow;
    public requests.Request request;
}
