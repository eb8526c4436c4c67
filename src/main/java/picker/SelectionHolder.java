package picker;

import app.model.ItemGroup;

/** Holds the listener told which item group was picked. */
public final class SelectionHolder {
    public Listener listener;

    public interface Listener {
        void onSelected(ItemGroup group);
    }
}
