// Stand-in for Glide 3's stream half of an ImageVideo pair (renamed).
package sources;

public class StreamSource {
}
