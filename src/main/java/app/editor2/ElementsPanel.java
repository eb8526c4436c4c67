/*
 * Shows the elements of one category in a list, with six cached lists for categories 0 to 5. A
 * cached category is shown at once. Otherwise the list stays hidden behind a progress bar while a
 * JSON file is fetched, and ElementListCallback fills the cache slot and reveals the list when the
 * data arrives.
 */
package app.editor2;

import app.ui.adapters.MediaAdapter;
import app.dispatch.Dispatcher;
import legend.listeners.EditorEventListener;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ElementsPanel {
    public ProgressBar progressBar;
    public RelativeLayout contentLayout;
    public RecyclerView recyclerView;
    public MediaAdapter adapter;
    public EditorEventListener editorCallback;
    public EditorViewModel viewModel;

    // Cached element lists per category
    public List firstElements;
    public List secondElements;
    public List thirdElements;
    public List fourthElements;
    public List fifthElements;
    public List sixthElements;

    public void loadElements(int category) {
        // The list is hidden and the spinner shown first, so a fetch leaves the spinner up until
        // the callback runs.
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // Check cache
        if (category == 0 && firstElements != null) {
            adapter.setItems(firstElements);
        } else if (category == 1 && secondElements != null) {
            adapter.setItems(secondElements);
        } else if (category == 2 && thirdElements != null) {
            adapter.setItems(thirdElements);
        } else if (category == 3 && fourthElements != null) {
            adapter.setItems(fourthElements);
        } else if (category == 4 && fifthElements != null) {
            adapter.setItems(fifthElements);
        } else if (category == 5 && sixthElements != null) {
            adapter.setItems(sixthElements);
        } else {
            ElementListCallback callback = new ElementListCallback(this, category);
            // Category 2 loads /Json/elements2.json; categories outside 0 to 5 are always fetched.
            viewModel.fetcher.loader.load("/Json/elements" + category + ".json", 
                new Dispatcher(viewModel.fetcher, callback, 13));
            // Returning skips the reveal below; the callback does it once the data arrives.
            return;
        }
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void setVisibility(int visibility) {
        contentLayout.setVisibility(visibility);
    }

    public void collapse() {
        contentLayout.setVisibility(View.GONE);
    }
}
