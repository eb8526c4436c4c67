// Stand-in for Glide's Resource (renamed) as seen by the ResourceRecycler.
package engine;

public interface RecyclableResource {
    void recycle();
}
