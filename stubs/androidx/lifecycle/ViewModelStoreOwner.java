// Stand-in for androidx ViewModelStoreOwner (activities implement it).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
