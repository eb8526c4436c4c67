// Stand-in for kotlin-reflect DeserializationComponents: the class deserializer and the fallback class maker.
package filters;

import java.util.ArrayList;

public class Components {
    public Deserializer deserializer;
    public Fallback fallback;

    public interface Deserializer {
        containers.Container deserialize(names.QualifiedId id, ClassData data);
    }

    public interface Fallback {
        containers.Container create(names.QualifiedId id, ArrayList typeParameterCounts);
    }
}
