package legacy;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.legend.helpers.PlusMinusEditview;

/** Shows a plus/minus field's value again in its "Ns" form when the field loses focus. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final PlusMinusEditview owner;
    public final int kind;

    public FocusChangeListener(PlusMinusEditview owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            owner.setText(owner.value + "s");
        }
    }
}
