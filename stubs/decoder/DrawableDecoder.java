// Stand-in for Square Otto's annotated HandlerFinder and any-thread ThreadEnforcer (renamed), plus the app's zip helper.
package decoder;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import android.support.v4.media.b_2;

import s4.e_2;
import s4.g_2;
import s4.i_2;
import s4.j_2;

public class DrawableDecoder implements j_2, g_2 {
    /** Any thread may use the bus. */
    public void c(b_2 bus) {
    }

    /** Producer methods by event type; this app declares none. */
    public HashMap e(Object listener) {
        return new HashMap();
    }

    /** Subscriber methods (annotated, one parameter) by event type. */
    public HashMap f(Object listener) {
        HashMap<Class, Set<e_2>> handlers = new HashMap<>();
        for (Method m : listener.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(i_2.class) && m.getParameterTypes().length == 1) {
                handlers.computeIfAbsent(m.getParameterTypes()[0], k -> new HashSet<>()).add(new e_2(listener, m));
            }
        }
        return handlers;
    }

    /** Extracts the zip into the folder (the app's zip helper). */
    public static void unzip(String zipPath, String outputDir) {
        media.DrawableDecoder.unzip(zipPath, outputDir);
    }
}
