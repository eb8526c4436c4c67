// Stand-in for kotlin-metadata TypeTable.
package serialization;

public final class TypeTable {
}
