// Stand-in for Glide 3's ResourceEncoder (renamed).
package coding;

public interface ResourceEncoder {
}
