/*
 * Works as a zero-argument lambda that loads field annotations for a property proto on demand. The
 * ProtoContainer comes from the MemberDeserializer's containing declaration, and the annotation
 * loader is reached through its components. isProperty chooses between backing-field and
 * delegate-field annotations, and a null container gives the shared empty list.
 */
package metadata.deserialization;

import collections.CollectionUtils;
import collections.EmptyList;
import core.DeserializationContext;
import descriptors.DeclarationDescriptor;
import functions.Function0;
import lambdas.Lambda;
import proto.PropertyProto;

import java.util.List;

public final class DeferredMemberList extends Lambda implements Function0 {
    public final MemberDeserializer context;
    /**
     * true loads backing-field annotations; false loads delegate-field annotations.
     */
    public final boolean isProperty;
    public final PropertyProto proto;

    public DeferredMemberList(MemberDeserializer memberDeserializer, boolean isProperty, PropertyProto proto) {
        super(0);
        this.context = memberDeserializer;
        this.isProperty = isProperty;
        this.proto = proto;
    }

    @Override
    public final Object invoke() {
        List annotationsAndInitializers;
        ProtoContainer container = this.context.asProtoContainer((DeclarationDescriptor) this.context.components.containingDeclaration);
        if (container != null) {
            DeserializationContext components = this.context.components;
            boolean isProperty = this.isProperty;
            PropertyProto proto = this.proto;
            // The loader's result is copied into a list with toList before it is returned.
            annotationsAndInitializers = CollectionUtils.toList((Iterable) (isProperty ? ((DeserializationComponents) components.components).annotationLoader.loadBackingFieldAnnotations(container, proto) : ((DeserializationComponents) components.components).annotationLoader.loadDelegateFieldAnnotations(container, proto)));
        } else {
            annotationsAndInitializers = null;
        }
        // Both a null container and a null list fall back to EmptyList.INSTANCE, so callers always
        // get a list.
        return annotationsAndInitializers == null ? EmptyList.INSTANCE : annotationsAndInitializers;
    }
}
