/*
 * Builds a CreatedObject from a CreationSource and a FilterGroup.
 */
package app.valsalix;

public interface Creator {
    CreatedObject create(CreationSource source, FilterGroup filterGroup);
}
