// Stand-in for UMP ConsentRequestParameters.Builder: the under-age tag.
package consentparams;

public final class ConsentParamsBuilder {
    public boolean tagForUnderAge;
}
