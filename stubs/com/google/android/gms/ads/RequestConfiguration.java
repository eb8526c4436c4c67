// Stand-in for play-services-ads RequestConfiguration: test device ids and content rating.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public static final String MAX_AD_CONTENT_RATING_PG = "PG";

    public final List<String> testDeviceIds;
    public final String maxAdContentRating;

    RequestConfiguration(List<String> testDeviceIds, String maxAdContentRating) {
        this.testDeviceIds = testDeviceIds;
        this.maxAdContentRating = maxAdContentRating;
    }

    public static final class Builder {
        private List<String> testDeviceIds;
        private String maxAdContentRating;

        public Builder setTestDeviceIds(List<String> ids) {
            // Keeps the caller's list, where the SDK copies it; an unset list stays null here.
            this.testDeviceIds = ids;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            this.maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds, maxAdContentRating);
        }
    }
}
