// Stand-in for kotlin-reflect LockBasedStorageManager.
package resolving;

public class Resolver implements Storage {
}
