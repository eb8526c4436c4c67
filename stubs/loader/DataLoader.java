// Stand-in for Glide's ModelLoader (renamed).
package loader;

public interface DataLoader {
}
