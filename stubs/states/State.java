// Stand-in for kotlin-reflect JavaResolverCache.
package states;

public class State {
}
