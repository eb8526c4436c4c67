package actions;

/** An item of an editor item group. */
public interface ActionListener {
}
