// Stand-in for Glide's Resource under its obfuscated name.
package I2;

public interface E_2 {
}
