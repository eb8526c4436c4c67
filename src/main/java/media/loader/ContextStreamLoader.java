/*
 * Adds nothing to BaseContextLoader; it passes the context and wrapped loader straight through.
 */
package media.loader;

import android.content.Context;

import model.BaseContextLoader;
import model.ModelLoader;

public final class ContextStreamLoader extends BaseContextLoader {
    public ContextStreamLoader(Context context, ModelLoader streamLoader) {
        super(context, streamLoader);
    }
}
