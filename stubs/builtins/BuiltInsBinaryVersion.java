// Stand-in for kotlin-metadata BuiltInsBinaryVersion.
package builtins;

public final class BuiltInsBinaryVersion extends serialization.BinaryVersion {
    public BuiltInsBinaryVersion(int... numbers) {
        super(numbers);
    }
}
