package requests;

import android.content.Context;

import queue.RequestQueue;
import queue.RequestQueueManager;

/** The app's request queue (see RequestQueueManager). */
public final class Preconditions {
    public static RequestQueue get(Context context) {
        return RequestQueueManager.getInstance(context);
    }
}
