// Stand-in for kotlin-reflect DeserializationComponents: here only its annotation loader.
package metadata.deserialization;

public class DeserializationComponents {
    public final AnnotationLoader annotationLoader = new AnnotationLoader();
}
