// Stand-in for kotlin-reflect JavaClass.
package sources;

public interface ClassSource {
}
