package callbacks;

import brivador.textonvideo.animated.animatedtext.legend.helpers.PlusMinusEditview;

/** Repeats a step of a plus/minus field while its button is held: kind 0 plus, kind 1 minus. */
public final class RepeatRunnable implements Runnable {
    public final PlusMinusEditview owner;
    public final int kind;

    public RepeatRunnable(PlusMinusEditview owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (owner.incrementing) {
                owner.increment();
                owner.handler.postDelayed(this, 100);
            }
        } else if (owner.decrementing) {
            owner.decrement();
            owner.handler.postDelayed(this, 100);
        }
    }
}
