// Stand-in for an R8-merged class: WorkManager's Logger (v() gives it; t/u log) and Gson's default map/queue constructors (new o_2(kind)).
package androidx.work;

import android.util.Log;

import construct.InstanceFactory;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class o_2 implements InstanceFactory {
    private static final o_2 LOGGER = new o_2(-1);

    private final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    /** The Kotlin binary class of {@code klass} (kotlin-reflect ReflectKotlinClass.create); null: this stand-in reads no Kotlin metadata. */
    public static caches.Cache q(Class klass) {
        return null;
    }

    /** The logger. */
    public static o_2 v() {
        return LOGGER;
    }

    /** Debug message. */
    public void t(String tag, String message) {
        Log.d(tag, message);
    }

    public void t(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    /** Error message. */
    public void u(String tag, String message) {
        Log.e(tag, message);
    }

    /** 0 a ConcurrentHashMap, 1 a LinkedHashMap, 2 an ArrayDeque. */
    @Override
    public Object createInstance() {
        switch (kind) {
            case 0:
                return new ConcurrentHashMap();
            case 1:
                return new LinkedHashMap();
            default:
                return new ArrayDeque();
        }
    }
}
