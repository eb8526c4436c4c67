// Stand-in for kotlin-metadata ProtoBuf.Property.
package proto;

public class PropertyProto extends protobuf.ProtoMessage {
}
