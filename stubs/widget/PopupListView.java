// Stand-in for widget.PopupListView = renamed appcompat DropDownListView: a ListView with a pending selector-update runnable.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PopupListView extends ListView {
    public Runnable pendingRunnable;

    public PopupListView(Context context) {
        super(context);
    }

    public PopupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
