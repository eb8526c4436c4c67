/*
 * Works as a zero-argument lambda that loads a member's annotations on demand through the
 * annotation loader. The loader is reached via the MemberDeserializer's components. The variant
 * code picks callable annotations (0) or extension-receiver annotations (any other value). When
 * the containing declaration gives no ProtoContainer, the result is the shared empty list instead
 * of a loader call.
 */
package metadata.deserialization;

import collections.CollectionUtils;
import collections.EmptyList;
import descriptors.DeclarationDescriptor;
import functions.Function0;
import lambdas.Lambda;
import protobuf.ProtoMessage;

import java.util.List;

public final class DeferredAnnotations extends Lambda implements Function0 {
    public final int variant;
    public final ProtoMessage receiver;
    public final MemberDeserializer context;
    public final int index;

    public DeferredAnnotations(MemberDeserializer memberDeserializer, ProtoMessage proto, int index, int variant) {
        // 0 is the lambda arity, which matches Function0.
        super(0);
        this.variant = variant;
        this.context = memberDeserializer;
        this.receiver = proto;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Both cases call the same method; the variant decides the outcome only inside
        // loadMemberAnnotations.
        switch (this.variant) {
            case 0:
                return loadMemberAnnotations();
            default:
                return loadMemberAnnotations();
        }
    }

    public final List loadMemberAnnotations() {
        List empty = EmptyList.INSTANCE;
        List annotations = null;
        switch (this.variant) {
            case 0: {
                // The container is rebuilt from the containing declaration on each call rather
                // than cached.
                ProtoContainer container = this.context.asProtoContainer((DeclarationDescriptor) this.context.components.containingDeclaration);
                if (container != null) {
                    annotations = CollectionUtils.toList((Iterable) ((DeserializationComponents) this.context.components.components).annotationLoader.loadCallableAnnotations(container, this.receiver, this.index));
                }
                return annotations != null ? annotations : empty;
            }
            // The loader's list is returned as is, not copied, and a null result also becomes
            // EmptyList.INSTANCE.
            default: {
                ProtoContainer container = this.context.asProtoContainer((DeclarationDescriptor) this.context.components.containingDeclaration);
                if (container != null) {
                    annotations = ((DeserializationComponents) this.context.components.components).annotationLoader.loadExtensionReceiverAnnotations(container, this.receiver, this.index);
                }
                return annotations != null ? annotations : empty;
            }
        }
    }
}
