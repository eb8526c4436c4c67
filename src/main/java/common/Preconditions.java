package common;

import android.content.Context;

import queue.RequestQueue;
import queue.RequestQueueManager;

/** The app's request queue (see RequestQueueManager), and a text check. */
public final class Preconditions {
    public static RequestQueue getRequestQueue(Context context) {
        return RequestQueueManager.getInstance(context);
    }

    /** True for a string with a non-blank character; false for null, "" or blanks. */
    public static boolean isNotEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }
}
