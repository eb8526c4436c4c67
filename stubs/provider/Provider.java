// Stand-in for a provider type chosen by the merged app.resource.BitmapCache (no members used).
package provider;

public interface Provider {
}
