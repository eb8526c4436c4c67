// Stand-in for Glide 3's Poolable (renamed).
package legacypool;

public interface LegacyPoolable {
}
