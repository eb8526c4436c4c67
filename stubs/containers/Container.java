// Stand-in for kotlin-reflect ClassDescriptor: its member scope.
package containers;

public interface Container {
    scopes.Scope getScope();
}
