// Stand-in for kotlin-reflect MemberDeserializer: its context, and the proto container of a declaration (none here).
package metadata.deserialization;

public class MemberDeserializer {
    public final core.DeserializationContext components;

    public MemberDeserializer(core.DeserializationContext components) {
        this.components = components;
    }

    public ProtoContainer asProtoContainer(descriptors.DeclarationDescriptor descriptor) {
        return descriptor instanceof ProtoContainer ? (ProtoContainer) descriptor : null;
    }
}
