// Stand-in for an R8 enum-unboxing helper (renamed): the ordinal of an int-coded Priority.
package util;

public final class EnumHelper {
    private EnumHelper() {}

    public static int ordinal(int value) {
        return value;
    }
}
