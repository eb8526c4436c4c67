/*
 * Converts this package's TopicsRequest into the platform GetTopicsRequest, copying the ads SDK
 * name and the record-observation flag. A null request is rejected before building, and the built
 * request is checked to be non-null before it is returned.
 */
package topics;

import util.Preconditions;

import adtopics.RequestBuilders;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

public final class PlatformTopicsManager extends BaseTopicsManager {
	public PlatformTopicsManager(TopicsManager topicsManager) {
		super(topicsManager);
	}

	@Override
	public final GetTopicsRequest toPlatformRequest(TopicsRequest request) {
		Preconditions.checkParameterNotNull(request, "request");
		GetTopicsRequest platformRequest = RequestBuilders.newTopicsRequestBuilder()
				.setAdsSdkName(request.adsSdkName)
				.setShouldRecordObservation(request.shouldRecordObservation)
				.build();
		Preconditions.checkValueNotNull(platformRequest, "Builder()\n            .s\u2026ion)\n            .build()");
		return platformRequest;
	}
}
