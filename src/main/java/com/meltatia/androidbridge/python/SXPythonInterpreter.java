/*
 * Queues native Python function calls on one shared worker thread, so calls run one at a time in
 * the order submitted. executeFunction returns an identifier at once. cancelCall marks that
 * identifier, and the worker then drops the call's result or error instead of passing it to the
 * listener.
 */
package com.meltatia.androidbridge.python;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs one function of a Python module of the library data off the calling thread. Each call gets
 * an identifier; the listener hears back on the worker thread unless the call was cancelled.
 */
public class SXPythonInterpreter {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final AtomicLong nextId = new AtomicLong();
    private static final Set<String> cancelled = Collections.synchronizedSet(new HashSet<String>());

    public interface Listener {
        void onError(String callIdentifier, String error);

        void onSuccess(String callIdentifier, String response);
    }

    private static native String nativeExecuteFunction(String funcName, String moduleName, String[] args);

    public static String executeFunction(final String funcName, final String moduleName, final String[] args, final Listener listener) {
        // Example: module "director", function "run", on the third call overall, gives
        // "director.run#3".
        final String callIdentifier = moduleName + "." + funcName + "#" + nextId.incrementAndGet();
        executor.execute(new Runnable() {
            public void run() {
                String response;
                try {
                    // A null args array is passed on as an empty one.
                    response = nativeExecuteFunction(funcName, moduleName, args == null ? new String[0] : args);
                } catch (Throwable t) {
                    // remove both checks for the cancel mark and clears it, so a cancelled call's
                    // identifier leaves the set once that call ends.
                    if (listener != null && !cancelled.remove(callIdentifier)) {
                        // A Throwable with no message is reported as the text "null".
                        listener.onError(callIdentifier, String.valueOf(t.getMessage()));
                    }
                    return;
                }
                if (listener != null && !cancelled.remove(callIdentifier)) {
                    listener.onSuccess(callIdentifier, response);
                }
            }
        });
        return callIdentifier;
    }

    public static void cancelCall(String callIdentifier) {
        if (callIdentifier != null) {
            cancelled.add(callIdentifier);
        }
    }
}
