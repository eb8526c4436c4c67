// Stand-in for Glide's DataSource (renamed): where loaded data came from.
package source;

public enum DataOrigin {
    LOCAL,
    REMOTE
}
