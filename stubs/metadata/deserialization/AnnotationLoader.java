// Stand-in for kotlin-reflect AnnotationAndConstantLoader: members carry no annotations here.
package metadata.deserialization;

import java.util.Collections;
import java.util.List;

/**
 * Each method ignores its arguments and returns an empty list, while kotlin-reflect's loader reads
 * annotations from class files.
 */
public class AnnotationLoader {
    public List loadCallableAnnotations(ProtoContainer container, protobuf.ProtoMessage proto, int kind) {
        return Collections.emptyList();
    }

    public List loadExtensionReceiverAnnotations(ProtoContainer container, protobuf.ProtoMessage proto, int kind) {
        return Collections.emptyList();
    }

    public List loadBackingFieldAnnotations(ProtoContainer container, proto.PropertyProto proto) {
        return Collections.emptyList();
    }

    public List loadDelegateFieldAnnotations(ProtoContainer container, proto.PropertyProto proto) {
        return Collections.emptyList();
    }

    public List loadValueParameterAnnotations(ProtoContainer container, protobuf.ProtoMessage callable, int kind,
            int parameterIndex, proto.ValueParameterProto proto) {
        return Collections.emptyList();
    }
}
