// Stand-in for UMP ConsentRequestParameters: built from its builder.
package consent;

import consentparams.ConsentParamsBuilder;

public final class ConsentParams {
    public final boolean tagForUnderAge;

    public ConsentParams(ConsentParamsBuilder builder) {
        this.tagForUnderAge = builder.tagForUnderAge;
    }
}
