// Stand-in for Glide's ArrayPool (renamed, a second name of pool.ArrayPool).
package pools;

public class ArrayPool extends pool.ArrayPool {
}
