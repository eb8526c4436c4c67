/*
 * Handles one reply and one error for the effects loaders. A reply is handed to the
 * add-online-items helper together with NewEffectsFragment's static prefs, list and adapter. An
 * error is only logged.
 */
package handlers;

import android.util.Log;

import app.effects.BackgroundsFragment;
import app.effects.EffectsLoader;
import app.effects.EffectsLoaderAlt;
import app.effects.NewEffectsFragment;
import app.net.RequestError;
import app.net.ResponseErrorListener;
import app.net.ResponseListener;

/** R8 lambda group: kind 20 takes the new list's reply, kind 18 logs the animated list's error. */
public final class ErrorCallback implements ResponseListener, ResponseErrorListener {
    public final Object owner;
    public final int kind;

    public ErrorCallback(EffectsLoader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ErrorCallback(EffectsLoaderAlt owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        // onResponse needs the EffectsLoaderAlt constructor; an owner that is an EffectsLoader
        // throws ClassCastException here.
        EffectsLoaderAlt loader = (EffectsLoaderAlt) owner;
        // The loader's fragment type is passed along so the items are added under that list's
        // type.
        callback.CallbackAdapter.addOnlineItems(response, NewEffectsFragment.prefs, loader.fragment.type,
                NewEffectsFragment.effectList, NewEffectsFragment.adapter);
    }

    @Override
    public void onErrorResponse(RequestError error) {
        // Concatenating with "" makes a null message log as "null".
        Log.d("Exception :", "" + error.getMessage());
    }
}
