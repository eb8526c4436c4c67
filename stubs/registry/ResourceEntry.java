// Stand-in for Glide's ResourceDecoderRegistry.Entry (renamed): data and resource classes.
package registry;

public class ResourceEntry {
    public Class dataClass;
    public Class resourceClass;
}
