// Stand-in for the error callback type a cached loader's load() is given (no members used).
package loader;

public interface ErrorCallback {
}
