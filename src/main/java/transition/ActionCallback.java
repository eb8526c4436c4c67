package transition;

/** Told when an animated action has completed. */
public interface ActionCallback {
    void complete();
}
