// Stand-in for kotlin-metadata ProtoBuf.PackageFragment: its classes (ClassProto).
package proto;

import java.util.ArrayList;
import java.util.List;

public class PackageFragmentProto extends protobuf.ProtoMessage {
    public final List classList = new ArrayList();
}
