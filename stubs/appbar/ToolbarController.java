// Stand-in for appbar.ToolbarController = renamed appcompat ToolbarActionBar: the window callback and the menu of a toolbar.
package appbar;

import android.view.Menu;
import android.view.Window;
import android.widget.Toolbar;

public class ToolbarController {
    public final Toolbar toolbar;
    public Window.Callback windowCallback;

    public ToolbarController(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }
}
