package editing;

/** Told when a template element is clicked or an item is removed. */
public interface ItemActionListener extends elements.ElementListener {
    void onItemRemoved(int position);
}
