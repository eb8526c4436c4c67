// Stand-in for a small helper: the current sticky broadcast for a filter.
package intents;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class StickyIntents {
    private StickyIntents() {
    }

    public static Intent getStickyIntent(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter);
    }
}
