// Stand-in for Glide 3's ImageVideoModelLoader pair (renamed).
package pairs;

import sinks.StreamSink;
import sources.StreamSource;

public class StreamPair {
    public final StreamSource source;
    public final StreamSink sink;

    public StreamPair(StreamSource source, StreamSink sink) {
        this.source = source;
        this.sink = sink;
    }
}
