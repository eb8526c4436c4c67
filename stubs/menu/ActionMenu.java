// Stand-in for menu.ActionMenu = renamed appcompat MenuBuilder: a Menu whose change notifications can be held back.
package menu;

import android.view.Menu;

public interface ActionMenu extends Menu {
    void suspendUpdates();

    void resumeUpdates();
}
