// Stand-in for kotlin-reflect DeserializedContainerSource.
package sources;

public interface ContainerSource extends descriptors.SourceElement {
}
