// Stand-in for a kotlin-reflect cached descriptor.
package tables;

public class Entry {
}
