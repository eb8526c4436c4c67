/*
 * Feeds the special effects list from the network. onResponse passes the reply to the shared
 * callback.CallbackAdapter.addOnlineItems with the special fragment's preferences, list and
 * adapter. It uses the task owner's type as the folder category. Errors are only logged.
 */
package content;

import android.util.Log;

import app.effects.EffectsLoaderAlt;
import app.effects.SpecialEffectsFragment;
import app.effects.SpecialListTask;
import app.net.RequestError;
import app.net.ResponseErrorListener;
import app.net.ResponseListener;

/** R8 lambda group: kind 19 takes the special list's reply, kind 17 logs the new list's error. */
public final class ContentRequest implements ResponseListener, ResponseErrorListener {
    public final Object owner;
    public final int kind;

    public ContentRequest(EffectsLoaderAlt owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ContentRequest(SpecialListTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        // The owner must be a SpecialListTask here; the cast fails for an owner set through the
        // EffectsLoaderAlt constructor.
        SpecialListTask task = (SpecialListTask) owner;
        callback.CallbackAdapter.addOnlineItems(response, SpecialEffectsFragment.prefs, task.owner.type,
                SpecialEffectsFragment.effectList, SpecialEffectsFragment.adapter);
    }

    @Override
    public void onErrorResponse(RequestError error) {
        Log.d("Exception :", "" + error.getMessage());
    }
}
