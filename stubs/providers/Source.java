// Stand-in for KotlinClassLookupResult.SyntheticClass (look in the Java source).
package providers;

public final class Source implements results.LookupResult {
    public static final Source INSTANCE = new Source();
}
