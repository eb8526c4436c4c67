/*
 * BaseTopicsManager subclass that only forwards the platform TopicsManager to its base.
 */
package topics;

import android.adservices.topics.TopicsManager;

public final class LegacyTopicsManager extends BaseTopicsManager {
	public LegacyTopicsManager(TopicsManager topicsManager) {
		super(topicsManager);
	}
}
