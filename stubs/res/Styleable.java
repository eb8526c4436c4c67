// Stand-in for a library R.styleable array (renamed): sorted framework attrs whose index 14 is android:enabled.
package res;

public final class Styleable {
    public static final int[] TEXT_VIEW = {
            0x01010000, 0x01010001, 0x01010002, 0x01010003, 0x01010004, 0x01010005, 0x01010006, 0x01010007,
            0x01010008, 0x01010009, 0x0101000a, 0x0101000b, 0x0101000c, 0x0101000d, android.R.attr.enabled
    };

    private Styleable() {}
}
