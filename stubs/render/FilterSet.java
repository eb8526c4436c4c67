// Stand-in for the photo-filter library's Filter: a named list of subfilters applied in order.
package render;

import app.filter.BitmapFilter;

import java.util.ArrayList;

public class FilterSet {
    public String name;
    public final ArrayList<BitmapFilter> items = new ArrayList<>();

    public FilterSet() {}

    public FilterSet(String name) {
        this.name = name;
    }

    public void addFilter(BitmapFilter filter) {
        items.add(filter);
    }
}
