// Stand-in for kotlin-metadata ProtoBuf.ValueParameter.
package proto;

public class ValueParameterProto extends protobuf.ProtoMessage {
}
