package app.tabs;

/** One tab of a tab bar: its position. */
public class TabEntry {
    public int position;

    public TabEntry(int position) {
        this.position = position;
    }
}
