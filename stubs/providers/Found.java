// Stand-in for KotlinClassLookupResult.Found.
package providers;

public final class Found implements results.LookupResult {
    public final containers.Container value;

    public Found(containers.Container value) {
        this.value = value;
    }
}
