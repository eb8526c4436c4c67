// Stand-in for Glide 3's Glide.get(context) (renamed): its bitmap pool.
package imaging;

import android.content.Context;

public class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    public final Object bitmapPool = new Object();

    public static ComponentRegistry get(Context context) {
        return INSTANCE;
    }
}
