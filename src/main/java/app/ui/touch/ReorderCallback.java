/*
 * Lets rows of the element list be dragged vertically. Each move swaps the dragged element with
 * the target row's element in the adapter's Template, then tells the adapter the row moved so the
 * list stays in step with the design.
 */
package app.ui.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.TextListAdapter;
import app.template.Template;

import java.util.Collections;

/** Drag-to-reorder of the element list: moving a row moves the element in the design. */
public final class ReorderCallback extends ItemTouchHelper.Callback {
    public final TextListAdapter adapter;

    public ReorderCallback(TextListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Swipe flags are 0, so rows can be dragged but never swiped away.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // up and down
        return makeMovementFlags(3, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (adapter.items instanceof Template) {
            // Swaps rather than removing and reinserting: moving row 2 onto row 3 exchanges
            // elements 2 and 3 of the design.
            Collections.swap(((Template) adapter.items).elements, from, to);
            adapter.notifyItemMoved(from, to);
            return true;
        }
        // Returning false leaves the row in place when the adapter holds no Template.
        return false;
    }
}
