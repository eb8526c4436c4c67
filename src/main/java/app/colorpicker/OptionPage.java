/*
 * Page that lists the font names in a two-column grid, with the font of the edited HighlightRegion
 * highlighted and scrolled into view. item must be set before createView runs, because createView
 * reads its fontName.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.FontLoader2;
import app.model.HighlightRegion;

public final class OptionPage extends BasePage {
    public OptionAdapter adapter;
    public HighlightRegion item;

    @Override
    public final View createView() {
        View root = LayoutInflater.from(activity).inflate(2131558511, null);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.optionList);
        adapter = new OptionAdapter();
        adapter.labels = FontLoader2.fontNames;
        adapter.inflater = LayoutInflater.from(activity);
        adapter.context = activity;
        adapter.listener = new CallbackAdapter(this, 2);
        list.setAdapter(adapter);

        GridLayoutManager layout = new GridLayoutManager(activity, 2);
        list.setLayoutManager(layout);

        OptionAdapter adapter = this.adapter;
        HighlightRegion item = this.item;
        String fontName = item.fontName;
        int index = 0;
        // Finds the first label equal to the region's font. With no match, or with a null font
        // name, the index stays 0, so the first font shows as selected.
        for (int i = 0; i < adapter.labels.length; i++) {
            if (adapter.labels[i].equals(fontName)) {
                index = i;
                break;
            }
        }
        adapter.selectedIndex = index;
        adapter.notifyDataSetChanged();

        // Repeats the same search to get the scroll target, so it always equals selectedIndex.
        OptionAdapter adapter2 = this.adapter;
        String selectedFont = item.fontName;
        int scrollIndex = 0;
        for (int i = 0; i < adapter2.labels.length; i++) {
            if (adapter2.labels[i].equals(selectedFont)) {
                scrollIndex = i;
                break;
            }
        }
        list.smoothScrollToPosition(scrollIndex);

        return root;
    }
}
