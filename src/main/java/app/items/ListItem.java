package app.items;

/** An item of a diffed list. */
public interface ListItem {
}
