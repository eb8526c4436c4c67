package app.data;

import app.template.Palette;

/** Listener of the palette list: results, failures and a palette picked for its options. */
public interface ResultListener {
    void onSuccess(Object result);

    void onFailure(String message);

    void onItemSelected(Palette palette);
}
