/*
 * Lets the user type the region's input text, with the soft keyboard shown on entry and hidden on
 * close. createView marks the region as being edited and seeds the field from it. It then attaches
 * a text watcher, a kind 14 keyboard callback and a clear button. canClose reverses the editing
 * flag and hides the keyboard.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import brivador.textonvideo.animated.animatedtext.legend.R;
import brivador.textonvideo.animated.animatedtext.legend.helpers.KeyboardEditText;

import app.model.HighlightRegion;

public final class KeyboardInputPage extends BasePage {
    public ImageView clearIcon;
    public KeyboardEditText inputField;
    /**
     * Text length when the view was built, set at the end of createView.
     */
    public int lastLength = 0;
    public final HighlightRegion state;

    public KeyboardInputPage(HighlightRegion highlightRegion) {
        this.state = highlightRegion;
        this.visible = true;
    }

    /**
     * Always allows closing; any failure while hiding the keyboard, such as having no focused
     * view, is swallowed.
     */
    @Override
    public final boolean canClose() {
        this.state.editing = false;
        try {
            ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
        return true;
    }

    @Override
    public final View createView() {
        // Marks the region as being edited until canClose clears the flag.
        this.state.editing = true;
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.sheet_keyboard_input, null);
        this.inputField = inflate.findViewById(R.id.ki_edit_text_input);
        KeyboardEditText keyboardEditText = this.inputField;
        HighlightRegion highlightRegion = this.state;
        keyboardEditText.setText(highlightRegion.inputText);
        this.inputField.addTextChangedListener(new InputWatcher(this));
        this.inputField.requestFocus();
        this.inputField.setOnKeyboardListener(new CallbackAdapter(this,14));
        this.clearIcon = (ImageView) inflate.findViewById(R.id.ki_btn_clear);
        // Kind 2 falls to the default branch of ClearClickListener, which empties this field.
        this.clearIcon.setOnClickListener(new ClearClickListener(this,2));
        this.lastLength = this.inputField.getText().toString().length();
        ((InputMethodManager) this.activity.getSystemService("input_method")).toggleSoftInput(2, 1);
        return inflate;
    }
}
