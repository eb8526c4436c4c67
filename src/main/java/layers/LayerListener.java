package layers;

/** Told when a layer (design element) is removed from the list. */
public interface LayerListener {
    void onItemRemoved(int index);
}
