// Stand-in for kotlin-reflect KotlinClassLookupResult.
package results;

public interface LookupResult {
}
