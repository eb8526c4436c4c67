package com.meltatia.androidbridge.python;

/**
 * A Python error raised by the director: the input JSON it ran on and the lines of the trace.
 */
public class SXPythonException extends RuntimeException {
    public final String inputJson;
    public final String[] trace;

    public SXPythonException(String inputJson, String[] trace) {
        super(trace != null && trace.length > 0 ? trace[trace.length - 1] : "Python error");
        this.inputJson = inputJson;
        this.trace = trace;
    }
}
