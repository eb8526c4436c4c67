// Stand-in for Glide's Engine (renamed): holds its executors, cache and pool.
package engines;

import executors.TaskExecutor;

/**
 * Only stores its arguments, unlike Glide's Engine, which also builds its job factories.
 */
public class Engine {
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor unlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final EngineCache cache;
    public final EngineJobs jobs;
    public final Object pool;

    public Engine(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor unlimitedExecutor,
                  TaskExecutor animationExecutor, EngineCache cache, EngineJobs jobs, Object pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.unlimitedExecutor = unlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.cache = cache;
        this.jobs = jobs;
        this.pool = pool;
    }
}
