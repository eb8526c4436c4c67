// Stand-in for KotlinClassLookupResult.NotFound.
package providers;

public final class Missing implements results.LookupResult {
    public static final Missing INSTANCE = new Missing();
}
