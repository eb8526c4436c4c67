// Stand-in for PRDownloader's ComponentHolder config (renamed): the request timeout, 0 until first read.
package app.dispatch;

public final class LoaderConfig {
    public static final LoaderConfig INSTANCE = new LoaderConfig();

    public int timeoutMillis;
}
