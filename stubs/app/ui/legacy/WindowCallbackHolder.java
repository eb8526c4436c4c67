// Stand-in for app.ui.legacy.WindowCallbackHolder = renamed appcompat ToolbarWidgetWrapper: the toolbar view, its title and the window callback menu items go to.
package app.ui.legacy;

import android.view.View;
import android.view.Window;

public class WindowCallbackHolder {
    public final View view;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    public WindowCallbackHolder(View view, CharSequence title) {
        this.view = view;
        this.title = title;
    }
}
