// Stand-in for Glide's ModelLoader (renamed).
package loading;

public interface DataLoader {
}
