package queue;

import android.content.Context;

/** The app's request queue (see RequestQueueManager). */
public final class Preconditions {
    public static RequestQueue getRequestQueue(Context context) {
        return RequestQueueManager.getInstance(context);
    }
}
