// Stand-in for Glide 3's disk-cache Key (renamed).
package legacykey;

public class LegacyCacheKey {
}
