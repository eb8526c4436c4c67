// Stand-in for Glide 3's DecodeFormat.DEFAULT (renamed).
package options;

public final class DefaultOptions {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    private DefaultOptions() {}
}
