/*
 * Works as a zero-argument lambda that loads one value parameter's annotations on demand. It
 * passes the container, the owning proto, tFlags, the parameter index and the parameter proto to
 * the annotation loader. The result is then copied with toList.
 */
package metadata.deserialization;

import collections.CollectionUtils;
import functions.Function0;
import lambdas.Lambda;
import proto.ValueParameterProto;
import protobuf.ProtoMessage;

public final class DeferredValueList extends Lambda implements Function0 {
    public final MemberDeserializer context;
    public final int index;
    public final ProtoContainer receiver;
    public final ProtoMessage proto;
    public final ValueParameterProto scopeLess;
    public final int tFlags;

    /**
     * Unlike the other deferred lists, this takes the container from its caller instead of
     * deriving it, so invoke has no null-container branch.
     */
    public DeferredValueList(int index, ValueParameterProto valueParameter, MemberDeserializer memberDeserializer, ProtoContainer container, ProtoMessage proto, int tFlags) {
        super(0);
        this.index = index;
        this.scopeLess = valueParameter;
        this.context = memberDeserializer;
        this.receiver = container;
        this.proto = proto;
        this.tFlags = tFlags;
    }

    @Override
    public final Object invoke() {
        AnnotationLoader loader;
        loader = ((DeserializationComponents) this.context.components.components).annotationLoader;
        // The argument order here is container, proto, tFlags, index and parameter, which differs
        // from the constructor order.
        return CollectionUtils.toList((Iterable) loader.loadValueParameterAnnotations(this.receiver, this.proto, this.tFlags, this.index, this.scopeLess));
    }
}
