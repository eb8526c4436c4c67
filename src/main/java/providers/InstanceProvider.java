package providers;

/** Gives the cached stream component. */
public interface InstanceProvider {
    Object getCachedStream();
}
