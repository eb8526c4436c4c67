// Stand-in for Lottie's LottieCompositionFactory (renamed): parses a composition from a JSON reader, cached by key.
package app.anim;

import app.reader.SourceJsonReader;

import java.util.HashMap;

public class CompositionFactory {
    public static final HashMap cache = new HashMap();

    /** LottieResult: the composition, or the exception that stopped the parse. */
    public static class Result {
        public final Object value;
        public final Throwable exception;

        Result(Object value, Throwable exception) {
            this.value = value;
            this.exception = exception;
        }
    }

    public static Result fromReader(SourceJsonReader reader, String cacheKey, boolean close) {
        if (cacheKey != null && cache.containsKey(cacheKey)) {
            return new Result(cache.get(cacheKey), null);
        }
        try {
            Composition composition = new Composition(reader.readAll());
            if (cacheKey != null) {
                cache.put(cacheKey, composition);
            }
            return new Result(composition, null);
        } catch (Exception e) {
            return new Result(null, e);
        } finally {
            if (close) {
                try {
                    reader.close();
                } catch (java.io.IOException ignored) {
                }
            }
        }
    }
}
