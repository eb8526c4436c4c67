/*
 * Click handler for FontPanel's back button (action 0) and title (action 1); the explicit case and
 * the default both call goBack, so any action value closes the page.
 */
package app.colorpicker;

import android.view.View;

public final class FontPanelClickListener implements View.OnClickListener {
    public final FontPanel panel;
    public final int action;

    public FontPanelClickListener(final FontPanel panel, final int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void onClick(final View view) {
        final BasePage panel = this.panel;
        switch (this.action) {
            case 0: {
                panel.goBack();
                return;
            }
            default: {
                panel.goBack();
                return;
            }
        }
    }
}
