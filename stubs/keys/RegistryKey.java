// Stand-in for Glide 3's MultiClassKey (renamed).
package keys;

public class RegistryKey {
}
