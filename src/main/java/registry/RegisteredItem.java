package registry;

/** An item registered in a MediaAdapter's set. */
public interface RegisteredItem {
}
