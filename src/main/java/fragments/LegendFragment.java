/*
 * Shows TemplateItems in a vertical RecyclerView through a TextListAdapter. The templates loader
 * is created in onCreateView with a callback that wraps this fragment. onSuccess refills the
 * shared items list and notifies the adapter. A click maps its row position back into items and
 * opens the editor with that item's id.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ColorSelectListener;
import app.colorpicker.TextListAdapter;
import app.data.JsonResultCallback;
import app.data.TemplatesLoader;
import app.resource.Resource;
import app.template.TemplateItem;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;
import callback.Callback;
import core.ExecutorHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The legend home's list of designs (the server's templates1.json); a tap opens the design in
 * the editor.
 */
public final class LegendFragment extends Fragment implements ColorSelectListener, Callback {
    /**
     * The same list object is given to the adapter, so the rows are kept in step by clearing and
     * refilling it, not by replacing it.
     */
    public final List<TemplateItem> items = new ArrayList<>();
    public TextListAdapter adapter;
    public RecyclerView recyclerView;
    public TemplatesLoader loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setId(brivador.textonvideo.animated.animatedtext.R.id.legend_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new TextListAdapter(getActivity(), items);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        ExecutorHolder executors = new ExecutorHolder(getActivity().getApplication());
        loader = new TemplatesLoader(executors, "templates", false, getActivity().getApplication(), executors,
                new JsonResultCallback(this, this, 1), 0);
        return recyclerView;
    }

    /**
     * A cached (status 3) or loaded (status 1) list replaces the shown one; a design group shows
     * its designs.
     */
    @Override
    public void onSuccess(Object result) {
        Resource resource = (Resource) result;
        // Because && binds tighter than ||, this reads (status is neither 1 nor 3) or data is
        // null. For example, status 2 returns, and so does status 1 with null data.
        if (resource.status != 1 && resource.status != 3 || resource.data == null) {
            return;
        }
        // A received list replaces the old one instead of being appended to it.
        items.clear();
        for (Object o : (List) resource.data) {
            TemplateItem item = (TemplateItem) o;
            // Groups are flattened one level, and the group row itself is not shown: [A, G{B, C}]
            // becomes [A, B, C].
            if (item.children.isEmpty()) {
                items.add(item);
            } else {
                items.addAll(item.children);
            }
        }
        // The adapter is null if a result arrives before onCreateView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the flattened list, so it matches the row that was tapped.
        EditActivity_new.launchEditor(getActivity(), items.get(position).id);
    }
}
