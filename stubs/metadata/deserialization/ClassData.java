// Stand-in for kotlin-reflect ClassData: a class proto with its name resolver, version and source.
package metadata.deserialization;

public final class ClassData {
    public final serialization.NameResolver nameResolver;
    public final proto.ClassProto classProto;
    public final serialization.BinaryVersion metadataVersion;
    public final descriptors.SourceElement sourceElement;

    public ClassData(serialization.NameResolver nameResolver, proto.ClassProto classProto,
            serialization.BinaryVersion metadataVersion, descriptors.SourceElement sourceElement) {
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }
}
