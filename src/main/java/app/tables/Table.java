package app.tables;

import java.util.ArrayList;
import java.util.List;

/** A table with its list of requirements. */
public final class Table {
    public List requirementList = new ArrayList();
}
