// Stand-in for Volley.newRequestQueue (renamed to helpers.Preconditions): a new request queue.
package helpers;

import android.content.Context;

import queue.RequestQueue;

public final class Preconditions {
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
