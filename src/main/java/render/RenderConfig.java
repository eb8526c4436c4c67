package render;

import java.util.concurrent.TimeUnit;

/** Fixed settings of the design renderer. */
public final class RenderConfig {
    public static final TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    /** Longest design duration in seconds. */
    public static final int maxValue = 30;

    private RenderConfig() {}
}
