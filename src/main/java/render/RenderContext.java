package render;

import android.content.Context;

import support.ExecutorHolder;

/** The application context and executors that the editor's renderer uses. */
public final class RenderContext {
    public static Context appContext;
    public static ExecutorHolder executors;

    private RenderContext() {}
}
