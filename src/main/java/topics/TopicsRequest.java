/*
 * Immutable request naming the ads SDK and whether the observation should be recorded; the name
 * must not be null.
 */
package topics;

import util.Preconditions;

public final class TopicsRequest {
	public final String adsSdkName;
	public final boolean shouldRecordObservation;

	public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
		Preconditions.checkParameterNotNull(adsSdkName, "adsSdkName");
		this.adsSdkName = adsSdkName;
		this.shouldRecordObservation = shouldRecordObservation;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TopicsRequest)) return false;
		TopicsRequest other = (TopicsRequest) o;
		return Preconditions.areEqual(adsSdkName, other.adsSdkName) && shouldRecordObservation == other.shouldRecordObservation;
	}

	@Override
	public final int hashCode() {
		// Booleans hash to 1231 for true and 1237 for false, as Boolean.hashCode does, so "sdk"
		// with true gives "sdk".hashCode() * 31 + 1231.
		return adsSdkName.hashCode() * 31 + (shouldRecordObservation ? 1231 : 1237);
	}

	@Override
	public final String toString() {
		return "GetTopicsRequest: adsSdkName=" + adsSdkName + ", shouldRecordObservation=" + shouldRecordObservation;
	}
}
