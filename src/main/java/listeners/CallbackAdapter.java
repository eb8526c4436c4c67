/*
 * Hands the animated list reply to the shared online-items helper, which fills the static list and
 * adapter of BackgroundsFragment.
 */
package listeners;

import app.effects.BackgroundsFragment;
import app.effects.EffectsLoader;
import app.net.ResponseListener;

/** R8 lambda group: kind 19 takes the animated list's reply. */
public final class CallbackAdapter implements ResponseListener {
    public final EffectsLoader owner;
    public final int kind;

    public CallbackAdapter(EffectsLoader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        // The preferences, list and adapter are BackgroundsFragment statics; only the type name
        // comes from the owner's fragment.
        callback.CallbackAdapter.addOnlineItems(response, BackgroundsFragment.prefs, owner.fragment.typeName,
                BackgroundsFragment.effectList, BackgroundsFragment.adapter);
    }
}
