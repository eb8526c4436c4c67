// Stand-in for WorkManager's Operation.State.FAILURE: holds the cause.
package androidx.work;

import common.BaseState;

public final class r_2 extends BaseState {
    public final Throwable a;

    public r_2(Throwable a) {
        this.a = a;
    }
}
