// Stand-in for scroll.ListScroll = renamed androidx.core ListViewCompat.scrollListBy.
package scroll;

import android.widget.ListView;

public final class ListScroll {
    private ListScroll() {
    }

    public static void scrollBy(ListView listView, int y) {
        listView.scrollListBy(y);
    }
}
