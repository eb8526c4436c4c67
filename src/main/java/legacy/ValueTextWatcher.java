/*
 * Keeps a plus/minus field's value in step with typing: after each edit the digits are parsed and
 * stored, but only when they fall within the field's bounds.
 */
package legacy;

import android.text.Editable;
import android.text.TextWatcher;

import brivador.textonvideo.animated.animatedtext.legend.helpers.PlusMinusEditview;

/** Reads the number typed into a plus/minus field into its value. */
public final class ValueTextWatcher implements TextWatcher {
    public final PlusMinusEditview owner;
    public final int kind;

    public ValueTextWatcher(PlusMinusEditview owner, int kind) {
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
        // Every non-digit is dropped, so "-5" reads as 5 and "1,200" as 1200.
        String digits = s.toString().replaceAll("[^0-9]", "");
        // Eight digits at most keeps parseInt below the int limit; empty or longer text leaves the
        // value as it was.
        if (!digits.isEmpty() && digits.length() < 9) {
            int v = Integer.parseInt(digits);
            if (v >= owner.minValue && v <= owner.maxValue) {
                owner.value = v;
            }
        }
    }
}
