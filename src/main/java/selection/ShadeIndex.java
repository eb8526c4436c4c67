package selection;

/** A picked shade: the base-colour group and the shade within it. */
public final class ShadeIndex {
    public int group;
    public int shade;
}
