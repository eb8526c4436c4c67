package app.colorpicker;

import android.text.Editable;
import android.text.TextWatcher;

/** Keyboard page: what is typed becomes the text of the region and goes on to its element. */
public final class InputWatcher implements TextWatcher {
    public final KeyboardInputPage page;

    public InputWatcher(KeyboardInputPage page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        page.state.inputText = s.toString();
        page.state.text = s.toString();
        page.state.cache = null;
        page.state.loadCallback.onSuccess(page.state.text);
    }
}
