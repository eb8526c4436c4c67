// Stand-in for kotlin-reflect LazyJavaResolverContext.
package requests;

public class Request {
    public final Settings settings = new Settings();
}
