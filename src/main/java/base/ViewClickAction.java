/*
 * Routes a click on the image search screen to its search handler, passing the owning screen.
 */
package base;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerSearchActivity;

/**
 * Click of the image search screen; kind 15 is its search button.
 */
public final class ViewClickAction implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ViewClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The switch has only a default branch, so every kind, not just 15, starts the search;
            // owner must be a TextVideoMessengerSearchActivity or the cast throws.
            default:
                widgets.EditorActionHandler.search((TextVideoMessengerSearchActivity) this.owner);
        }
    }
}
