// Stand-in for the ads-adservices helper that makes the platform GetTopicsRequest builder.
package adtopics;

import android.adservices.topics.GetTopicsRequest;

public final class RequestBuilders {
    private RequestBuilders() {
    }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
