// Stand-in for Glide 3's ImageVideoModelLoader factory (renamed): the two halves it pairs.
package factories;

public class StreamPairFactory {
    public Object source;
    public Object sink;
}
