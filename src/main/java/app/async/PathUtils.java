package app.async;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's small shared helpers: string and path building (each returns the builder when the
 * caller goes on appending, or the finished String), view inflation for adapters, and the checks
 * that the callers run before a branch that cannot be reached.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** Inflates layout {@code layoutId} with the context of {@code parent}. */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    /** A builder holding {@code a + b}, for the caller to append to. */
    public static StringBuilder pathBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder withSeparator(String a, String b) {
        return pathBuilder(a, b);
    }

    public static StringBuilder join(String a, String b) {
        return pathBuilder(a, b);
    }

    public static StringBuilder builder(String a, String b) {
        return pathBuilder(a, b);
    }

    /** {@code a + b} as a String. */
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends {@code a} and {@code b} to {@code sb} and returns the whole text. */
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return concat(sb, a, b);
    }

    public static String appendToString(StringBuilder sb, String a, String b) {
        return concat(sb, a, b);
    }

    /** A builder holding {@code a + w + b + h + c} (e.g. "[" 10 "x" 20 "], "). */
    public static StringBuilder startBuilder(String a, int w, String b, int h, String c) {
        return new StringBuilder().append(a).append(w).append(b).append(h).append(c);
    }

    /** Name of a resource status: 1 SUCCESS, 2 ERROR, 3 LOADING. */
    public static String statusName(int status) {
        switch (status) {
            case 1:
                return "SUCCESS";
            case 2:
                return "ERROR";
            case 3:
                return "LOADING";
            default:
                return "null";
        }
    }

    /**
     * Handles a task's uncaught throwable by the executor's level: 0 ignores it, 1 logs it,
     * 2 (and above) logs it and rethrows it.
     */
    public static void handleThrowable(int level, Throwable t) {
        if (level <= 0) {
            return;
        }
        Log.e("PriorityExecutor", "Request threw uncaught throwable", t);
        if (level >= 2) {
            throw new RuntimeException("Request threw uncaught throwable", t);
        }
    }

    /** Marks a value that the following branch would use; the callers' branches end in a throw. */
    public static void check(Object o) {
    }

    public static void checkCast(Object o) {
    }

    public static void fail(Object o) {
    }
}
