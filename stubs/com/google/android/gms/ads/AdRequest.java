// Stand-in for play-services-ads AdRequest: an empty request built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
