/*
 * Routes a tap on a plus/minus field's button to one step up or down of that field.
 */
package callbacks;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.legend.helpers.PlusMinusEditview;

/** Plus (kind 0) or minus (kind 1) button of a plus/minus field. */
public final class ClickHandler implements View.OnClickListener {
    public final PlusMinusEditview owner;
    public final int kind;

    public ClickHandler(PlusMinusEditview owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 acts as minus.
        if (kind == 0) {
            owner.increment();
        } else {
            owner.decrement();
        }
    }
}
