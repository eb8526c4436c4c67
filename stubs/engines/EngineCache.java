// Stand-in for Glide's MemoryCache (renamed).
package engines;

public class EngineCache {
}
