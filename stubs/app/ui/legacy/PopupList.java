// Stand-in for app.ui.legacy.PopupList = renamed appcompat ListPopupWindow: keeps the selected position of its list.
package app.ui.legacy;

public class PopupList {
    public int selection = -1;

    public PopupList() {
    }

    public void setSelection(int position) {
        selection = position;
    }
}
