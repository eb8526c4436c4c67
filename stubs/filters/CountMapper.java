// Stand-in for the kotlin-reflect function giving a class proto its type-parameter count (0 here).
package filters;

public final class CountMapper implements functions.Function1 {
    public static final CountMapper INSTANCE = new CountMapper();

    @Override
    public Object invoke(Object arg) {
        return Integer.valueOf(0);
    }
}
