package app.media2;

/** A screen that offers effects to choose from. */
public interface EffectSelectionListener {
}
