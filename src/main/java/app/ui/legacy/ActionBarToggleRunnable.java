/*
 * Runs one of two slide animations on the layout's q view: kind 0 moves it back to translationY 0,
 * and any other kind shifts it up by its full height. In both cases h() runs first, then the new
 * animator, with listener K attached, is stored in J.
 */
package app.ui.legacy;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarToggleRunnable implements Runnable {

    public final int kind;

    public final ActionBarOverlayLayout layout;

    public ActionBarToggleRunnable(final ActionBarOverlayLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                this.layout.h();
                this.layout.J = this.layout.q.animate().translationY(0.0f).setListener(layout.K);
            }
            default -> {
                this.layout.h();
                this.layout.J = this.layout.q.animate().translationY((float) (-layout.q.getHeight())).setListener(this.layout.K);
            }
        }
    }
}
