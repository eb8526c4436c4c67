/*
 * A named, ordered list of ActionListener items that addItem appends to; the name stays null with
 * the no-argument constructor.
 */
package app.editor;

import actions.ActionListener;

import java.util.ArrayList;

public final class ItemGroup {

    public String name;
    public final ArrayList items = new ArrayList();


    public ItemGroup() {
    }

    public ItemGroup(String groupName) {
        this.name = groupName;
    }

    public final void addItem(ActionListener color) {
        items.add(color);
    }
}
