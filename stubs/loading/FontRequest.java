// Stand-in for Volley ImageLoader (renamed loading.FontRequest): keeps its request queue and image cache.
package loading;

import queue.RequestQueue;

public final class FontRequest {
    public final RequestQueue queue;
    public final Object cache;

    public FontRequest(RequestQueue queue, Object cache) {
        this.queue = queue;
        this.cache = cache;
    }
}
