// Stand-in for Glide 3's Encoder (renamed).
package coding;

public interface Encoder {
}
