package queue;

import android.content.Context;

/**
 * The app's one request queue, made on first use. The other Preconditions helpers hand out this
 * same queue.
 */
public final class RequestQueueManager {
    private static RequestQueue queue;

    public static synchronized RequestQueue getInstance(Context context) {
        if (queue == null) {
            queue = helpers.Preconditions.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
