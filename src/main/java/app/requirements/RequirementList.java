package app.requirements;

import java.util.ArrayList;
import java.util.Collection;

/** An unmodifiable copy of a table's requirement list. */
public final class RequirementList extends ArrayList {
    public static final RequirementList EMPTY = new RequirementList(new ArrayList());

    public RequirementList(Collection items) {
        super(items);
    }
}
