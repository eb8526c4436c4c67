// Stand-in for kotlin-reflect ClassData (read from a binary class).
package filters;

public class ClassData {
}
