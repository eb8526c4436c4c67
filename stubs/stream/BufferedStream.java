// Stand-in for Glide's RecyclableBufferedInputStream (renamed): its buffer and mark limit.
package stream;

public class BufferedStream {
    public byte[] buffer = new byte[0];
    public int markLimit;
}
