// Stand-in for Glide's source Key (renamed).
package source;

public interface SourceKey {
}
