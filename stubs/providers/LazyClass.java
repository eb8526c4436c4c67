// Stand-in for kotlin-reflect LazyJavaClassDescriptor.
package providers;

public class LazyClass implements containers.Container {
    public final requests.Request request;
    public final Object owner;
    public final sources.ClassSource source;

    public LazyClass(requests.Request request, Object owner, sources.ClassSource source, Object outer) {
        this.request = request;
        this.owner = owner;
        this.source = source;
    }

    /**
     * Null here, while kotlin-reflect's descriptor returns a member scope.
     */
    @Override
    public scopes.Scope getScope() {
        return null;
    }
}
