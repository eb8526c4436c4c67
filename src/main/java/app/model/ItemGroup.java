/*
 * A named group that starts with an empty, untyped item list.
 */
package app.model;

import java.util.ArrayList;

public final class ItemGroup {
    public final String name;
    public final ArrayList items;

    public ItemGroup(String name) {
        this.name = name;
        this.items = new ArrayList();
    }
}
