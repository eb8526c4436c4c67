// Stand-in for Volley.newRequestQueue (renamed to setup.Preconditions): a new request queue.
package setup;

import android.content.Context;

import queue.RequestQueue;

public final class Preconditions {
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
