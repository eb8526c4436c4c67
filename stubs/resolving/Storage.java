// Stand-in for kotlin-reflect StorageManager.
package resolving;

public interface Storage {
}
