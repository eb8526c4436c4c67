package actions;

/**
 * An action run by a click (MultiClickListener kind 0).
 */
public interface ClickAction {
    void perform();
}
