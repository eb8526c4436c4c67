/*
 * Handles the toolbar buttons of a ColorSheetPage, choosing the behaviour by action code. Actions
 * 0 and 1 go back. Actions 2, 3, 6, 7 and the default push a sub-page onto the host: text input,
 * colour picker, options, an offset slider and a second colour picker. Actions 4 and 5 flip bold
 * and italic. Actions 8 and 9 cycle the field e of state.spacing. Toggles edit host.state in place
 * and then call updateViews so the toolbar shows the new state.
 */
package app.colorpicker;

import android.view.View;

import androidx.recyclerview.widget.x0_2;

import elements.ColorElement;
import app.model.HighlightRegion;

public final class ToolbarClickListener implements View.OnClickListener {
    public final ColorSheetPage host;
    public final int action;

    public ToolbarClickListener(final ColorSheetPage host, final int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                this.host.goBack();
                return;
            }
            case 1: {
                this.host.goBack();
                return;
            }
            case 2: {
                final HighlightRegion state = this.host.state;
                this.host.pushPage(new KeyboardInputPage(state));
                return;
            }
            case 3: {
                final ColorElement color = this.host.state.color;
                this.host.pushPage(new ColorPickerPage(color));
                return;
            }
            case 4: {
                final ColorSheetPage host2 = this.host;
                // XOR with true flips the flag in the host's own state object, which updateViews
                // then reads.
                host2.state.bold ^= true;
                host2.updateViews();
                return;
            }
            case 5: {
                final ColorSheetPage host3 = this.host;
                host3.state.italic ^= true;
                host3.updateViews();
                return;
            }
            case 6: {
                final ColorSheetPage host = this.host;
                final OptionPage page = new OptionPage();
                // The options page receives the host's state object itself, so its edits land in
                // the same object the toolbar reads.
                page.item = host.state;
                page.visible = true;
                host.pushPage(page);
                return;
            }
            case 7: {
                final CallbackAdapter listener = new CallbackAdapter(this, 12);
                final int offset = this.host.state.offset;
                // Offset slider from -50 to 50 starting at state.offset with reset value 0; the
                // bar's max becomes 100, and the slider's listener is a CallbackAdapter tagged 12
                // wrapping this listener.
                this.host.pushPage(new SeekBarPanel(listener, offset, 2131820706, -50, 50, 2131820615, 0));
                return;
            }
            case 8: {
                final x0_2 spacing = this.host.state.spacing;
                final int e = spacing.e;
                // Cycles e from 0 to 1, 1 to 2 and 2 to 0; any other value is left as is, but
                // updateViews still runs.
                if (e == 0) {
                    spacing.e = 1;
                } else if (e == 1) {
                    spacing.e = 2;
                } else if (e == 2) {
                    spacing.e = 0;
                }
                this.host.updateViews();
                return;
            }
            case 9: {
                final x0_2 spacing = this.host.state.spacing;
                final int e = spacing.e;
                // Same cycle as action 8, so both buttons step the same value.
                if (e == 0) {
                    spacing.e = 1;
                } else if (e == 1) {
                    spacing.e = 2;
                } else if (e == 2) {
                    spacing.e = 0;
                }
                this.host.updateViews();
                return;
            }
            default: {
                final x0_2 spacing2 = this.host.state.spacing;
                // The picker opens only when e is non-zero; it starts from spacing.a and reports
                // through a CallbackAdapter tagged 13 wrapping this listener.
                if (spacing2.e != 0) {
                    final CallbackAdapter callback = new CallbackAdapter(this, 13);
                    final int color = spacing2.a;
                    final ColorPickerPage page = new ColorPickerPage();
                    page.colorCallback = callback;
                    page.savedColor = color;
                    page.visible = true;
                    this.host.pushPage(page);
                }
                return;
            }
        }
    }
}
