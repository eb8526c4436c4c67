// Stand-in for kotlin-metadata JvmMetadataVersion.
package versions;

public final class MetadataVersion extends serialization.BinaryVersion {
    public MetadataVersion(int... numbers) {
        super(numbers);
    }
}
