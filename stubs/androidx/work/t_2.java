// Stand-in for WorkManager's Operation.State.SUCCESS.
package androidx.work;

import common.BaseState;

public final class t_2 extends BaseState {
}
