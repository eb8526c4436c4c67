package registry;

/**
 * Something that hands out its (activity result) registry.
 */
public interface RegistryOwner {
    Object getRegistry();
}
