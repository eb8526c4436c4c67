// Stand-in for endicon.DropdownIconHelper = renamed material DropdownMenuEndIconDelegate: its text watcher, popup state and checked icon.
package endicon;

import android.text.TextWatcher;

public class DropdownIconHelper {
    public TextWatcher textWatcher;
    public boolean popupShowing;
    public boolean iconChecked;

    public DropdownIconHelper() {
    }

    public void setIconChecked(boolean checked) {
        iconChecked = checked;
    }
}
