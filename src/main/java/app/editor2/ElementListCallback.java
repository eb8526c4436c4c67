/*
 * Receives the element list loaded for one category, stores it in the matching cache slot of the
 * ElementsPanel, then shows it in the panel's list and hides the progress bar.
 */
package app.editor2;

import callback.Callback;

import android.view.View;

import java.util.List;

public final class ElementListCallback implements Callback {
    public final ElementsPanel panel;

    public final int index;

    public ElementListCallback(final ElementsPanel panel, final int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public void onSuccess(final Object result) {
        final List elements = (List) result;
        final ElementsPanel current = this.panel;
        final int position = this.index;
        // Indexes 0 to 5 fill a cache slot; any other index is shown but not cached, so it is
        // fetched again next time.
        if (position == 0) {
            current.firstElements = elements;
        } else if (position == 1) {
            current.secondElements = elements;
        } else if (position == 2) {
            current.thirdElements = elements;
        } else if (position == 3) {
            current.fourthElements = elements;
        } else if (position == 4) {
            current.fifthElements = elements;
        } else if (position == 5) {
            current.sixthElements = elements;
        }
        current.adapter.setItems(elements);
        current.progressBar.setVisibility(View.GONE);
        current.recyclerView.setVisibility(View.VISIBLE);
        current.contentLayout.setVisibility(View.VISIBLE);
    }
}
