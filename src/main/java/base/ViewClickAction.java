package base;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerSearchActivity;

/**
 * Click of the image search screen; kind 15 is its search button.
 */
public final class ViewClickAction implements View.OnClickListener {
    public final Object o;
    public final int b;

    public ViewClickAction(Object o, int b) {
        this.o = o;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {
            default:
                widgets.EditorActionHandler.search((TextVideoMessengerSearchActivity) this.o);
        }
    }
}
