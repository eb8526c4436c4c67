package app.compare;

import app.items.ListItem;

/** Tells whether two list items are the same item, and whether their contents are the same. */
public interface ItemComparator {
    boolean matchesPrimary(ListItem first, ListItem second);

    boolean matchesSecondary(ListItem first, ListItem second);
}
