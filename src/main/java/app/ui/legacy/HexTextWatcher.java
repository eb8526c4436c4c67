/*
 * Watches the colour picker's hex field and sets the picker's colour once the text is a full
 * colour.
 */
package app.ui.legacy;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import brivador.textonvideo.animated.animatedtext.legend.ui.paletteCreator.ColorPickerView;

/** Hex field of the colour picker: a complete "#RRGGBB" typed in becomes the picked colour. */
public final class HexTextWatcher implements TextWatcher {
    public final ColorPickerView owner;
    public final int kind;

    public HexTextWatcher(ColorPickerView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        if (!text.startsWith("#")) {
            // Typing "ff8800" is read as "#ff8800". Trimming first keeps spaces out of the length
            // check.
            text = "#" + text;
        }
        // Only seven characters, "#RRGGBB", are tried; shorter partial input and longer forms are
        // skipped.
        if (text.length() == 7) {
            try {
                // Characters that aren't hex make parseColor throw, which is caught so typing goes
                // on.
                owner.setColorValue(Color.parseColor(text), true);
            } catch (IllegalArgumentException ignored) {
                // not a colour yet
            }
        }
    }
}
