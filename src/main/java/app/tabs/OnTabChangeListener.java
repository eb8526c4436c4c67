package app.tabs;

/** Told when another tab of a tab bar is selected. */
public interface OnTabChangeListener {
    void onTabChanged(TabEntry tab);
}
