// Stand-in for Glide 3's BitmapPool (renamed).
package bitmappool;

public interface ReusePool {
}
