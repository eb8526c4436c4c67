// Stand-in for Glide's GlideExecutor (renamed).
package executors;

public class TaskExecutor {
}
