/*
 * Immutable value for one topic, made of a taxonomy version, a model version and a topic code; two
 * Topic objects are equal exactly when all three match.
 */
package topics;

import app.async.PathUtils;
import app.ui.callbacks.PrefsHelper;

public final class Topic {
	public final long taxonomyVersion;
	public final long modelVersion;
	public final int topicCode;

	public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
		this.taxonomyVersion = taxonomyVersion;
		this.modelVersion = modelVersion;
		this.topicCode = topicCode;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Topic)) return false;
		Topic other = (Topic) o;
		return this.taxonomyVersion == other.taxonomyVersion && this.modelVersion == other.modelVersion && this.topicCode == other.topicCode;
	}

	@Override
	public final int hashCode() {
		long taxonomy = this.taxonomyVersion;
		long model = this.modelVersion;
		// Folds each long to an int as Long.hashCode does and combines the parts with 31; taxonomy
		// 1, model 2 and code 3 give (1*31+2)*31+3 = 1026.
		return ((int) (taxonomy ^ (taxonomy >>> 32)) * 31 + (int) (model ^ (model >>> 32))) * 31 + this.topicCode;
	}

	@Override
	public final String toString() {
		return PathUtils.concat("Topic { ", PrefsHelper.appendTail(new StringBuilder("TaxonomyVersion=").append(this.taxonomyVersion).append(", ModelVersion=").append(this.modelVersion).append(", TopicCode="), this.topicCode, " }"));
	}
}
