// Stand-in for the kotlin-reflect function from a class id to its outer class id.
package filters;

public final class Filters {
    public static final Object PARENT = new Object();

    private Filters() {
    }
}
