/*
 * Wraps a non-null list of topics and compares such lists as sets.
 */
package topics;

import util.Preconditions;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class Topics {
	public final List topics;

	public Topics(List topics) {
		Preconditions.checkParameterNotNull(topics, "topics");
		this.topics = topics;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Topics)) return false;
		List ownTopics = this.topics;
		int size = ownTopics.size();
		Topics other = (Topics) o;
		// Equality needs the same size and the same distinct elements, so order is ignored and [a,
		// a, b] equals [a, b, b]; hashCode hashes the same set form, so equal objects hash alike.
		if (size != other.topics.size()) return false;
		return Preconditions.areEqual(new HashSet((Collection) ownTopics), new HashSet((Collection) other.topics));
	}

	@Override
	public final int hashCode() {
		return Objects.hash(new HashSet((Collection) this.topics));
	}

	@Override
	public final String toString() {
		return "Topics=" + topics;
	}
}
