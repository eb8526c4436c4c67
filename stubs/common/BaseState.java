// Stand-in for an R8-merged base class: WorkManager's Operation.State and Gson's UnsafeAllocator share it; an allocator makes an instance of a class without running a constructor.
package common;

public abstract class BaseState {
    /** Makes an instance of {@code c} without running its constructors (allocators only). */
    public Object newInstance(Class c) throws Exception {
        throw new UnsupportedOperationException("Cannot allocate " + c);
    }
}
