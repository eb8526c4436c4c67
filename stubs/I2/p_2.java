// Stand-in for Glide's DiskCacheStrategy under its obfuscated name (b = a strategy constant).
package I2;

public class p_2 {
    public static final p_2 b = new p_2();
}
