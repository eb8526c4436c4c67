// Stand-in for ads-adservices' TopicsManagerImplCommon: turns a TopicsRequest into the platform request; the platform service is not reached here, so getTopics answers no topics.
package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import java.util.ArrayList;

public abstract class BaseTopicsManager {
    public final TopicsManager topicsManager;

    protected BaseTopicsManager(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    public GetTopicsRequest toPlatformRequest(TopicsRequest request) {
        return new GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build();
    }

    public static Object getTopics(BaseTopicsManager manager, TopicsRequest request, Object continuation) {
        return new Topics(new ArrayList());
    }
}
