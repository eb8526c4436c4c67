// Stand-in for androidx ViewModelStore: the ViewModels of one owner, by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, Object> mMap = new HashMap<>();

    public final void put(String key, Object viewModel) {
        mMap.put(key, viewModel);
    }

    public final Object get(String key) {
        return mMap.get(key);
    }

    public final void clear() {
        mMap.clear();
    }
}
