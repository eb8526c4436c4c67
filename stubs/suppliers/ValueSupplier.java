// Stand-in for Glide's GlideSupplier (renamed).
package suppliers;

public interface ValueSupplier {
}
