/*
 * Handles clicks from two kinds of list rows, choosing the behaviour by an action code fixed at
 * construction. Action 0 comes from a ColorSwatchHolder swatch and hands that palette colour to
 * the listener owner's dialog host. Action 1 comes from the same row's main image and passes the
 * whole Palette to onItemSelected. Any other action is treated as a delete tap on a
 * TextItemHolder. The owning TextEditorPanel's listener removes the element, then the panel's list
 * is rebound and its empty view toggled.
 */
package app.colorpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.template.Palette;
import app.template.Template;
import app.template.TemplateElement;

public final class HolderClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int action;

    public HolderClickListener(final int action, final RecyclerView.ViewHolder holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                // The tag was set to the swatch index 0..4 in ColorSwatchHolder, so it indexes the
                // palette's colors array.
                final int intValue = (int)view.getTag();
                final ColorSwatchHolder colorSwatchHolder = (ColorSwatchHolder) this.holder;
                final ColorSelectListener2 listener2 = colorSwatchHolder.adapter.listener;
                if (listener2 != null) {
                    // The palette is the one at this row's current adapter position; e.g. row 3
                    // tapped on tag 2 reads items.get(3).colors[2].
                    final int color = ((Palette) colorSwatchHolder.adapter.items.get(colorSwatchHolder.getAdapterPosition())).colors[intValue];
                    // Mode 2 and every other mode both call setPosition with the colour, so the
                    // mode does not change the outcome.
                    switch (listener2.mode) {
                        case 2: {
                            listener2.owner.dialogHost.setPosition(color);
                            break;
                        }
                        default: {
                            listener2.owner.dialogHost.setPosition(color);
                            break;
                        }
                    }
                }
                return;
            }
            case 1: {
                final ColorSwatchHolder colorSwatchHolder2 = (ColorSwatchHolder) this.holder;
                final ColorSelectListener2 listener3 = colorSwatchHolder2.adapter.listener;
                // This action dereferences the listener without a check, so the adapter must have
                // one set before the main image is tapped.
                listener3.onItemSelected((Palette) colorSwatchHolder2.adapter.items.get(colorSwatchHolder2.getAdapterPosition()));
                return;
            }
            default: {
                // The default branch expects a TextItemHolder whose adapter listener is a
                // CallbackAdapter targeting a TextEditorPanel; other types fail the casts.
                final TextItemHolder textItemHolder = (TextItemHolder) this.holder;
                final CallbackAdapter callbackAdapter = (CallbackAdapter) textItemHolder.adapter.listener;
                if (callbackAdapter != null) {
                    final int adapterPosition = textItemHolder.getAdapterPosition();
                    // NO_POSITION is reported for a row that is being removed or not yet laid out,
                    // so there is no element to delete.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final TemplateElement template = ((Template) textItemHolder.adapter.items).elements.get(adapterPosition);
                    final TextEditorPanel target = (TextEditorPanel) callbackAdapter.target;
                    // Removal is delegated by index to the panel's SelectionListener; the adapter
                    // is then pointed at target.data again and fully refreshed, so it shows
                    // whatever the listener changed.
                    target.listener.onItemRemoved(adapterPosition);
                    final TextListAdapter adapter = target.adapter;
                    final Template data = target.data;
                    adapter.items = data;
                    adapter.notifyDataSetChanged();
                    // With zero elements left the placeholder image shows and the list hides;
                    // otherwise the reverse, the same toggle TextEditorPanel.createView applies.
                    if (data.elements.size() == 0) {
                        target.emptyView.setVisibility(View.VISIBLE);
                        target.recyclerView.setVisibility(View.GONE);
                    }
                    else {
                        target.emptyView.setVisibility(View.GONE);
                        target.recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
        }
    }
}
