// Stand-in for protobuf-lite MessageLite as kotlin-reflect metadata uses it: a parsed message.
package protobuf;

public abstract class ProtoMessage {
}
