// Stand-in for Glide 3's file-descriptor half of an ImageVideo pair (renamed).
package sinks;

public class StreamSink {
}
