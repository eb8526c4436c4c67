// Stand-in for Glide's DiskCache.Factory (renamed).
package engines;

public class EngineJobs {
}
