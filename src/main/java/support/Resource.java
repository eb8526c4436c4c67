/*
 * Contract for a held value that can be recycled and reports its size and content.
 */
package support;

public interface Resource {
    void recycle();
    int getSize();
    Object get();
}
