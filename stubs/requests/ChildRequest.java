// Stand-in for kotlin-reflect LazyJavaResolverContext (child).
package requests;

public class ChildRequest {
}
