// Stand-in for an R8 enum-ordinal helper: the zero-based ordinal of a one-based int enum value.
package enums;

public final class Ordinals {
    private Ordinals() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
