// Stand-in for Glide 3's Prioritized runnable (renamed): a Runnable with a priority.
package support;

public abstract class FontLoadCallback implements Runnable {
    public int priority;
}
