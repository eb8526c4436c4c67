package config;

/** The colour tables under the name the palette screen uses. */
public final class DownloadRequestFactory extends colors.DownloadRequestFactory {
    private DownloadRequestFactory() {}
}
