// Stand-in for the factory interface of the merged app.resource.BitmapCache: picks a provider.
package provider;

public interface ProviderFactory {
    Provider select(boolean skip, boolean enabled);
}
