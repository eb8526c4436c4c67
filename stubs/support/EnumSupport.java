// Stand-in for an R8 enum-unboxing helper (renamed): the ordinal of an int-coded enum value.
package support;

public final class EnumSupport {
    private EnumSupport() {}

    public static int ordinal(int value) {
        return value;
    }
}
