package fill;

/** A solid colour fill for a colour property. */
public final class ColorFill {
    public final int color;

    public ColorFill(int color) {
        this.color = color;
    }
}
