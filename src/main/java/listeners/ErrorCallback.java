/*
 * Hands the trending list reply to the shared online-items helper, which fills the static list and
 * adapter of TrendingFragment.
 */
package listeners;

import app.effects.LoadTask;
import app.effects.TrendingFragment;
import app.net.ResponseListener;

/** R8 lambda group: kind 23 takes the trending list's reply. */
public final class ErrorCallback implements ResponseListener {
    public final LoadTask owner;
    public final int kind;

    public ErrorCallback(LoadTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        // Only the category comes from the owning task's fragment; the preferences, list and
        // adapter are TrendingFragment statics.
        callback.CallbackAdapter.addOnlineItems(response, TrendingFragment.prefs, owner.fragment.category,
                TrendingFragment.items, TrendingFragment.adapter);
    }
}
