// Stand-in for recycler.ListController = a renamed holder of a RecyclerView and its saved layout state.
package recycler;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

public class ListController {
    public final RecyclerView recyclerView;
    public Parcelable savedState;

    public ListController(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
