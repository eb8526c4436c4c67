// Stand-in for kotlin-reflect LazyJavaClassDescriptor: a class read lazily.
package flows;

public class Group implements containers.Container {
    public final scopes.Scope scope;
    public final names.Name name;

    /**
     * Keeps only scope and name; drops the rest.
     */
    public Group(resolving.Storage storage, containers.Container owner, scopes.Scope scope, names.Name name,
            resolving.LazyValue value, requests.ChildRequest request, caches.SourceElement source) {
        this.scope = scope;
        this.name = name;
    }

    @Override
    public scopes.Scope getScope() {
        return scope;
    }
}
