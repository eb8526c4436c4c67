// Stand-in for Square Otto's Bus (obfuscated android.support.v4.media.b_2): posts events to the subscribed handlers.
package android.support.v4.media;

import decoder.DrawableDecoder;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import s4.e_2;
import s4.f_2;

public final class b_2 {
    /** handlers by event type */
    public final ConcurrentMap c = new ConcurrentHashMap();
    /** producers by event type */
    public final ConcurrentMap d = new ConcurrentHashMap();
    /** thread enforcer */
    public final Object e = new DrawableDecoder();
    /** handler finder */
    public final Object f = e;
    public final int id;

    public b_2(int id) {
        this.id = id;
    }

    /** Gives a handler the value of a producer. */
    public static void c(e_2 handler, f_2 producer) {
        Object event = producer.produce();
        if (event != null) {
            handler.handle(event);
        }
    }

    public void post(Object event) {
        Set handlers = (Set) c.get(event.getClass());
        if (handlers != null) {
            for (Object handler : handlers) {
                if (((e_2) handler).d) {
                    ((e_2) handler).handle(event);
                }
            }
        }
    }

    /** Unregisters every handler of the object. */
    public void i(Object listener) {
        for (Object handlers : c.values()) {
            ((Set) handlers).removeIf(h -> ((e_2) h).a == listener);
        }
    }
}
