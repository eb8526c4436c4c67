/*
 * Click listener bound to one ShareControlsLayout; the mode fixed at construction decides which of
 * two resource ids goes to the layout's share method.
 */
package app.media2;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.layouts.ShareControlsLayout;

// Forwards a click to the layout with the resource chosen by mode.
public final class ShareControlsClickListener implements View.OnClickListener {

    public final int mode;
    public final ShareControlsLayout layout;

    public ShareControlsClickListener(ShareControlsLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 picks one id, and every other mode the other, so any nonzero value behaves alike.
        switch (mode) {
            case 0:
                ShareControlsLayout.share(this.layout, view, 2131623937);
                return;
            default:
                ShareControlsLayout.share(this.layout, view, 2131623936);
        }
    }
}
