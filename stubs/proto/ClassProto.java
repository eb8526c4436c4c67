// Stand-in for kotlin-metadata ProtoBuf.Class: fqName is its name index in the name table.
package proto;

public class ClassProto extends protobuf.ProtoMessage {
    public int fqName;
}
