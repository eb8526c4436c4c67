// Stand-in for a list-selection callback (merged into app.dispatch.Dispatcher): told the chosen item group.
package selection;

import app.model.ItemGroup;

public interface SelectionListener {
    void onItemSelected(ItemGroup group);
}
