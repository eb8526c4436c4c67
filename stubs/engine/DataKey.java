// Stand-in for Glide's Key of a load (renamed).
package engine;

public interface DataKey {
}
