/*
 * Handles the close and clear buttons of pages, chosen by a kind code: kinds 0 and 1 close a color
 * picker page, and any other kind clears a keyboard input page's text.
 */
package app.colorpicker;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    public final int kind;
    public final BasePage owner;

    public ClearClickListener(BasePage page, int i) {
        this.kind = i;
        this.owner = page;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0:
                ((ColorPickerPage)owner).goBack();
                return;

            case 1:
                ((ColorPickerPage)owner).goBack();
                return;

            default:
                // The owner must be a KeyboardInputPage here, or the cast throws.
                KeyboardInputPage keyboardInputPage = (KeyboardInputPage)owner;

                keyboardInputPage.inputField.setText("");

                // Visibility 0 is VISIBLE and 8 is GONE, so the clear icon stays shown only if
                // text remains after clearing.
                if (keyboardInputPage.inputField.getText().toString().length() > 0) {

                    keyboardInputPage.clearIcon.setVisibility(0);
                } else {

                    keyboardInputPage.clearIcon.setVisibility(8);
                }
                return;
        }
    }
}
